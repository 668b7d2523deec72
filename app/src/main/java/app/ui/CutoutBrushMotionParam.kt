/*
 * Per-touch input for a cutout brush: an optional magnifier, three nullable track slots, the raw
 * MotionEvent and the preview geometry.
 */
package app.ui

import android.util.Size
import android.view.MotionEvent

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CutoutBrushMotionParam(
    val magnifyParam: MagnifierParam?,
    val cutoutMainSlot: NLETrackSlot?,
    val operatedBrushStickerSlot: NLETrackSlot?,
    val operatedBrushCircleSlot: NLETrackSlot?,
    val fingerMotionEvent: MotionEvent,
    val previewPanelSize: Size,
    val surfaceViewRatio: Float,
    val canvasRatio: Float
)
