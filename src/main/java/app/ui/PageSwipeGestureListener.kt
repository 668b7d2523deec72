/*
 * Turns taps and flings on the preview into controller calls, but only while no popup is showing.
 * While playing, a tap or a downward fling sends a false panel status, and a horizontal fling
 * dispatches a select-by-offset. While not playing, a horizontal fling sends a true panel status
 * with PAGE_SWIPE. Horizontal handling runs only while the swipe-gesture config is off.
 */
package app.ui

import android.view.MotionEvent
import kotlin.math.abs

/**
 * 处理 page swipe 手势
 */
class PageSwipeGestureListener(
    private val controller: VideoMixEditingMaterialComponent,
) : TextStickerGestureAdapter() {

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        if (controller.getPopup()?.isShowing() == true) return false
        if (controller.isPlaying) {
            controller.updatePanelStatus(PanelStatusParams(false, fromTap = true))
            return true
        }
        // Unhandled gestures return true only when this instance is also a
        // TouchBlankClickListener.
        return this is TouchBlankClickListener
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (controller.getPopup()?.isShowing() == true) return false
        e1 ?: return this is TouchBlankClickListener
        e2 ?: return this is TouchBlankClickListener
        val deltaX = e1.x - e2.x
        val deltaY = e1.y - e2.y
        val direction = when {
            // The delta is start minus end, so a swipe from x 300 to x 100 with y moving 50 gives
            // 1, and the reverse gives -1. Ties count as horizontal.
            abs(deltaX) >= abs(deltaY) && deltaX > 0 -> 1
            abs(deltaX) >= abs(deltaY) && deltaX < 0 -> -1
            // A negative deltaY means the finger moved down the screen.
            deltaY < 0 && controller.isPlaying -> {
                controller.updatePanelStatus(PanelStatusParams(false))
                return true
            }
            else -> {
                return this is TouchBlankClickListener
            }
        }
        // With the swipe-gesture config on, neither branch runs and the fling falls through.
        if (controller.isPlaying && !MixSwipeGestureConfig.isSwipeGestureEnabled()) {
            controller.dispatchAction(MaterialLoadAction.SelectByOffset(direction))
            return true
        } else if (!controller.isPlaying && !MixSwipeGestureConfig.isSwipeGestureEnabled()) {
            controller.updatePanelStatus(PanelStatusParams(true, enterMethod = EnterMethod.PAGE_SWIPE))
            return true
        }
        return this is TouchBlankClickListener
    }
}
