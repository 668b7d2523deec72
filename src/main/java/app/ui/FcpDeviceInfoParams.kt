/*
 * Packages screen metrics and the offline mode status as event parameters. keyParams builds the
 * named map, filteredParams returns that same map, and the extra parameters come from the
 * ParamMaps defaults.
 */
package app.ui

data class FcpDeviceInfoParams(
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDpi: Int,
    val screenDip: Float,
    val screenResolution: String,
    val screenRating: String,
    val offlineModeStatus: Int
) : EventParam3 {
    override fun getExtraParam(): Map<String, Any>? {
        return ParamMaps.defaultExtraParams()
    }

    /**
     * Always returns false.
     */
    override fun checkExtraParamKey(): Boolean {
        return false
    }

    override fun filteredParams(): Map<String, Any> {
        return keyParams()
    }

    override fun keyParams(): Map<String, Any> {
        // linkedMapOf keeps insertion order, so keys come out in the order they are put below, and
        // each call builds a new map.
        return linkedMapOf<String, Any>().apply {
            put("screen_width", screenWidth)
            put("screen_height", screenHeight)
            put("screen_dpi", screenDpi)
            put("screen_dip", screenDip)
            put("screen_resolution", screenResolution)
            // screenRating is stored under the is_small_screen key.
            put("is_small_screen", screenRating)
            put("offline_mode_status", offlineModeStatus)
        }
    }
}
