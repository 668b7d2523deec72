/*
 * Overlay sizing params tagged by sourceId; its mutable flags also change equality and hash.
 */
package app.ui

data class OverlayParams(
    val overlayHeight: Int = 0,
    val parentHeight: Int = 0,
    override val sourceId: String = "flexible_overlay_params",
    var hideOverlayWhenSlide: Boolean = false,
    var showMaskWhenFullPage: Boolean = false,
) : ExtraParamMarker
