set -e
T=target
C=$T/node_modules/@capacitor/android/capacitor/src/main
npm i --prefix $T @capacitor/android@3.9.0
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
R= P=
for a in $T/lib/*.aar; do
  d=$T/$(basename $a .aar)
  unzip -qo $a -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; fi
done
aapt2 compile --dir $C/res -o $T/cap.zip
aapt2 compile --dir src/main/res -o $T/app.zip
aapt2 link -o $T/app.apk -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $R -R $T/cap.zip -R $T/app.zip -A $C/assets -A src/main/assets \
  --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$(echo $T/lib/*.jar $T/*/classes.jar | tr ' ' :)
javac -d $T/classes -cp $CP $(find src/main/java src/test/java $C/java $T/gen -name '*.java')
java -cp $T/classes:src/test/resources:$CP org.junit.runner.JUnitCore com.raltezo.ludorumble.MainActivityTest
