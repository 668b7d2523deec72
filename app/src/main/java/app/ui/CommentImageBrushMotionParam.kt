/*
 * Bundles one touch event for a comment image brush stroke with the main cutout slot, the brush
 * sticker slot and the preview geometry (panel size, surface ratio, canvas ratio). The
 * six-argument constructor passes null for magnifyParam, so callers never need to build a
 * magnifier.
 */
package app.ui

import android.util.Size
import android.view.MotionEvent

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CommentImageBrushMotionParam(
    val magnifyParam: MagnifierParam?,
    val cutoutMainSlot: NLETrackSlot?,
    val operatedBrushStickerSlot: NLETrackSlot?,
    val fingerMotionEvent: MotionEvent,
    val previewPanelSize: Size,
    val surfaceViewRatio: Float,
    val canvasRatio: Float
) {
    // Comment image brushes have no magnifier, so magnifyParam stays null.
    constructor(
        cutoutMainSlot: NLETrackSlot?,
        operatedBrushStickerSlot: NLETrackSlot?,
        fingerMotionEvent: MotionEvent,
        previewPanelSize: Size,
        surfaceViewRatio: Float,
        canvasRatio: Float
    ) : this(
        null,
        cutoutMainSlot,
        operatedBrushStickerSlot,
        fingerMotionEvent,
        previewPanelSize,
        surfaceViewRatio,
        canvasRatio
    )
}
