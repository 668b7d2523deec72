/*
 * Immutable snapshot of everything the preview panel shows. It covers the canvas and container
 * sizes, touch permissions per player type, which guide overlays are visible and their alignment
 * state, custom overlays and a captured bitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size

/**
 * As a data class it is changed through copy, and equality compares every field, including the
 * maps and the overlay list. Sizes, ratio and rect info stay null until they are known.
 */
data class PreviewPanelStates(
    val containerViewSize: Size? = null,
    val canvasSize: Size? = null,
    val canvasRatio: Float? = null,
    val originCanvasSize: Size? = null,
    val displayTopMargin: Int = 0,
    val touchEventEnabled: Boolean = true,
    val materialTouchEventEnabled: Map<PlayerType2, Boolean> = emptyMap(),
    val materialDeselectEnabled: Map<PlayerType2, Boolean> = emptyMap(),
    val materialRectBorderVisible: Boolean = false,
    val materialAngleVisible: Boolean = false,
    val canvasEdgeLineVisible: Boolean = false,
    val canvasCenterLineVisible: Boolean = false,
    val materialRectInfo: RectInfo? = null,
    val centerLineState: CenterLineState = CenterLineState(false, false),
    val canvasEdgeLineState: EdgeAlignmentLineState = EdgeAlignmentLineState(false, false, false, false),
    val enableOverLayDrawable: Boolean = true,
    val customOverlayDrawables: List<CanvasOverlayDrawable> = emptyList(),
    val notifyInvalidate: Consumable<Unit>? = null,
    val capturedBitmap: Bitmap? = null,
    val capturedBitmapViewVisible: Boolean = false,
    val showAutoAdjustEffect: Consumable<Unit>? = null,
    val isContrastEnabled: Boolean = false,
)
