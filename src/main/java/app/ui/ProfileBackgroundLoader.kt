/*
 * Loads three profile background images one after another into the given Compose states, all
 * inside one trace section.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

internal suspend fun loadProfileBackgrounds(
    style1State: MutableState<Bitmap?>,
    style2State: MutableState<Bitmap?>,
    style3State: MutableState<Bitmap?>
) {
    TraceSection.begin("QrCodePageComposeKt@a83a.GeckoImageBackground\$1\$1")
    style1State.value = fetchBackgroundImage("profile_background_style_01.webp")
    style2State.value = fetchBackgroundImage("profile_background_style_02.webp")
    style3State.value = fetchBackgroundImage("profile_background_style_03.webp")
    // The trace ends only after all three loads return, so it covers their combined time.
    TraceSection.end("QrCodePageComposeKt@a83a.GeckoImageBackground\$1\$1")
}
