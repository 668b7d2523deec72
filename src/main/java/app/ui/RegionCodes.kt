package app.ui

/**
 * Region codes: defaultValue and lazyValue
 */
object RegionCodes {
    val codes = arrayOf("RU", "UA")
    val lazyCodes = LazyFactory2.of {
        // codes is passed to getArray as the default for this key.
        SettingsProxy.getArray("lemon8_video_adaptive_black_window_regions", codes)
    }
}
