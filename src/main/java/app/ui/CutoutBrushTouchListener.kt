/*
 * Turns single-finger touches on the video surface into cutout brush strokes, but only while the
 * brush panel is visible and a brush type other than NULL is chosen. Each event collects the
 * canvas size from the panel, the edge-offset ratio, the selected slot and the player's canvas
 * aspect, then passes them with the raw event to the track context as one brush parameter. Down
 * and move events show the mask and pause playback first. Up or cancel hides the mask, requests
 * matting, and then either clears an eraser stroke or re-seeks the player.
 */
package app.ui

import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

import gesture.GestureEvent

class CutoutBrushTouchListener(@JvmField val panel: CutoutPanel2) : BaseTrackOperator() {
    override fun getPriority(): Int = Int.MAX_VALUE
    override fun onTouchEvent(ev: MotionEvent) {
        // Events with two or more pointers return before any state changes, so pinches never draw.
        // Lifting the last finger reports one pointer and still gets through.
        if (ev.pointerCount >= 2) return
        val api = panel.getCutoutBrushApi3()
        // Only a value of exactly true continues. A null api or a null value also returns.
        if (api?.getVisible()?.value != true) return
        // Missing values become 0, which yields a zero-sized Size in the brush parameter.
        val canvasWidth = panel.getTargetValue() ?: 0
        val canvasHeight = panel.getSecondaryValue() ?: 0
        // Float division. For example, offsets 30 and 60 give 0.5.
        val boundsRatio = panel.getLeftEdgeOffset().toFloat() / panel.getRightEdgeOffset().toFloat()
        if (panel.getCutoutBrushApi3()?.getBrushTypeState()?.value == BrushType.NULL) return
        val keyframeSlot: NLETrackSlot = panel.getPanelContext18()?.getSelectedSlot() ?: return
        // Keyframe presence is captured now and decides whether the stroke selection is reset on
        // release.
        val isKeyframeSegment = keyframeSlot.getKeyframe() != null
        val canvasSize = panel.getPanelContext18()?.playerComponent?.canvasSize() ?: return
        EditorAnalytics.report("CutoutBrushLog", "cutoutBrushListener, canvasSize.w: ${canvasSize.first}, canvasSize.h: \$${canvasSize.second}")

        if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE) {
            if (panel.getCutoutBrushApi3()?.getBrushTypeState()?.value != BrushType.NULL) {
                panel.updateSelection(ButtonState3.NORMAL, true)
            }
            panel.setMaskVisible(true)
            if (panel.getPlayerComponent()?.getPlayer()?.isPlaying == true) {
                panel.getPlayerComponent()?.getPlayer()?.pause(false)
            }
        }

        // Without a surface view, the magnifier target passed below is null.
        val target = panel.getSurfaceView()?.let {
            MagnifierParam(it, CutoutMagnifierCallback(panel))
        }

        // Every event that passes the checks is forwarded here, including up and cancel, before
        // the release handling runs. The last argument is the canvas aspect: 1080 by 1920 gives
        // 0.5625.
        panel.getPlayerComponent()?.getTrackContext()?.applyBrushParam(CutoutBrushMotionParam(
            target,
            keyframeSlot,
            panel.getCutoutBrushApi3()?.getSelectedSlot(),
            panel.getCutoutBrushApi3()?.getKeyframeSlot(),
            ev,
            Size(canvasWidth, canvasHeight),
            boundsRatio,
            canvasSize.first.toFloat() / canvasSize.second
        ))

        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isKeyframeSegment) {
                    panel.getCutoutStrokeApi3()?.resetSelection()
                }
                panel.setMaskVisible(false)
                panel.requestCustomMatting()
                // A slot without the extra is treated as a "NORMAL" brush.
                val brushType = if (panel.getCutoutBrushApi3()?.getSelectedSlot()?.hasExtra("ep_cutout_brush_type") == true) {
                    panel.getCutoutBrushApi3()?.getSelectedSlot()?.getExtra("ep_cutout_brush_type")
                } else {
                    "NORMAL"
                }
                // An eraser stroke on a slot without a keyframe clears that slot's brush by UUID
                // (an empty string when there is no slot). It then seeks to the current position
                // and returns before the brush task.
                if (keyframeSlot.getKeyframe() == null && brushType == "ERASER") {
                    panel.getPlayerComponent()?.playerHolder()?.brushWrapper()?.clearBrush(panel.getCutoutBrushApi3()?.getSelectedSlot()?.getUUID().orEmpty())
                    panel.getPlayerComponent()?.playerHolder()?.playbackController()?.seekTo(panel.getPlayerComponent()?.getPlayer()?.getPosition() ?: 0L)
                    return
                }

                val brushTask = {
                }
                // If the player is not ready, the task runs directly. Otherwise it is wrapped in a
                // dispatcher and run from the seek callback.
                if (!panel.playerReady) {
                    brushTask()
                } else {
                    panel.getPlayerComponent()?.getPlayer()?.seekWithCallback(panel.getPlayerComponent()?.getPlayer()?.getPosition() ?: 0L, IntCallbackDispatcher(brushTask, 1))
                }
            }
        }

    }

    /**
     * Each gesture callback returns true, claiming these gestures for this operator.
     */
    override fun onSingleTapConfirmed(ev: MotionEvent) = true
    override fun onScaleBegin(detector: ScaleGestureDetector) = true
    override fun onScroll(e: GestureEvent, distanceX: Float, distanceY: Float) = true
    override fun consumeMotionEvent(ev: MotionEvent) = true
    override fun consumeDoubleTap(t: GestureInfo) = true
}
