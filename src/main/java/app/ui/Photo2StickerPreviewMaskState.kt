/*
 * Immutable preview-mask state: label text, edit and crop rectangles, crop animation pair,
 * visibility and corner radius.
 */
package app.ui

import android.graphics.Rect

data class Photo2StickerPreviewMaskState(
    val text: String = "",
    val editRect: Pair<Rect, Boolean>? = null,
    val cropRect: Rect? = null,
    val onCropAnimValue: Pair<Boolean, Float>? = null,
    val isVisible: VisibilityState = VisibilityState(false, true, 0L),
    val cornerRadius: Float = 0f,
)
