package app.ui

/**
 * Android configuration fields imitating iOS
 */
data class IosAlignedCameraConfig(
        val maxFps: Int,
        val hasTorch: Boolean,
        val deviceType: String,
        val position: String,
        val hasFlash: Boolean,
        val minFps: Int,
        val id: String,
        val maxResolution: String
) {
}
