/*
 * Lazily reads a string array setting, falling back to the one-item names array.
 */
package app.ui

object ProfileBindConfig {
    val names =
        arrayOf("lemon8_profile_bind")
    val lazyNames = LazyFactory2.of {
        SettingsProxy.getArray(
            "lemon8_video_white_screen_retry",
            names
        )
    }
}
