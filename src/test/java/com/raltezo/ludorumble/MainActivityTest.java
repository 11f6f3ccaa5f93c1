package com.raltezo.ludorumble;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsAndLoadsTheWebApp() {
    PackageInfo webView = new PackageInfo();
    webView.versionName = "100.0";
    // Registered before setupActivity so the activity sees an installed WebView package with
    // version name "100.0".
    ShadowWebView.setCurrentWebViewPackage(webView);
    // setupActivity runs create, start and resume before returning.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
  }
}
