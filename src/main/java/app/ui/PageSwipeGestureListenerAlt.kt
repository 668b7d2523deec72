/*
 * Maps gestures on the preview to calls on a MixEditingMaterialComponent2 and ignores all of them
 * while a popup shows. A fling takes direction 1 or -1 from the dominant horizontal delta. It then
 * dispatches Load.SelectByOffset when playing, or sends a PAGE_SWIPE panel status when not; both
 * happen only while the swipe-gesture config is off.
 */
package app.ui

import android.view.MotionEvent
import kotlin.math.abs

class PageSwipeGestureListenerAlt(
    private val controller: MixEditingMaterialComponent2
) : TextStickerGestureAdapter() {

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
            // A leftward swipe gives 1 and a rightward one gives -1; for example, x moving from
            // 100 to 400 with y unchanged gives -1.
            abs(deltaX) >= abs(deltaY) && deltaX > 0 -> 1
            abs(deltaX) >= abs(deltaY) && deltaX < 0 -> -1
            // A downward vertical fling while playing sends a false panel status.
            deltaY < 0 && controller.isPlaying -> {
                controller.updatePanelStatus(PanelStatusParams(false))
                return true
            }
            else -> {
                return this is TouchBlankClickListener
            }
        }
        if (controller.isPlaying && !MixSwipeGestureConfig.isSwipeGestureEnabled()) {
            controller.dispatchAction(Load.SelectByOffset(direction))
            return true
        } else if (!controller.isPlaying && !MixSwipeGestureConfig.isSwipeGestureEnabled()) {
            controller.updatePanelStatus(PanelStatusParams(true, enterMethod = EnterMethod.PAGE_SWIPE))
            return true
        }
        return this is TouchBlankClickListener
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        if (controller.getPopup()?.isShowing() == true) return false
        // A confirmed tap while playing sends a false panel status marked fromTap.
        if (controller.isPlaying) {
            controller.updatePanelStatus(PanelStatusParams(false, fromTap = true))
            return true
        }
        return this is TouchBlankClickListener
    }
}
