/*
 * Holds a camera's zoom capabilities; ratios may be null.
 */
package app.ui

data class CameraZoomInfo(
    val cameraType: Int,
    val supportZoom: Boolean,
    val supportSmooth: Boolean,
    val maxZoom: Float,
    val ratios: List<Int>?
)
