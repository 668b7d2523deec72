#!/usr/bin/env bash
# The build's generate-sources step (pom.xml): unpacks each AAR that Maven fetched, puts its
# classes.jar's classes into the build output, where both compilers and the tests see them, and
# makes the R classes and the resource APK that Robolectric reads with Debian's aapt.
# Usage: app/android.sh FRAMEWORK_RES AAR_FILES_DIR TARGET_DIR GEN_DIR EXTRA_PACKAGES
set -euo pipefail
fw=$1 aarfiles=$(cd "$2" && pwd) target=$3 gen=$4 extra=$5
top=$PWD
classes=$target/classes
mkdir -p "$classes" "$gen" "$target/aar" "$target/robolectric-config/com/android/tools"
res=(-S app/src/main/res)
for aar in "$aarfiles"/*.aar; do
  d=$target/aar/$(basename "$aar" .aar)
  # unpacked again when Maven brings another version (the file names carry none)
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$aar" && if [ -f classes.jar ]; then cd "$classes" && jar xf "$d/classes.jar"; fi)
    rm -rf "$classes/META-INF/"*.version
    # Debian's aapt (v1) reads no <id> tag and no format on an android: attribute, and its
    # framework (API 29) lacks android:lStar: its newest attribute takes lStar's place, last
    # among the framework's in each styleable, as lStar is, so the libraries' indexes hold
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#"android:lStar"#"android:identifier"#g' {} +
    # nor a layout's reference to an id that a later view of the file makes (@id/ before its @+id/)
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done
cd "$top"
aapt package -f -m --auto-add-overlay --no-version-vectors -M app/src/main/AndroidManifest.xml -I "$fw" \
  "${res[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$top/app/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOT
