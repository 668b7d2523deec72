/*
 * Touch interceptor that drives the speed item's drag guide for GuideScene2. While the scene's
 * isDragging flag is set, it claims move and up events. Every event it handles feeds the gesture
 * detector and the scene's touchCallback. Moves send onScroll and onScrollEnd to the type-1 item's
 * layout listener, and an up ends the drag and clears both scene flags.
 */
package app.ui

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent

class PanelTouchListener2(private val guideScene: GuideScene2, private val canIntercept: () -> Boolean, private val detector: GestureDetector, private val onDragEnd: () -> Unit) : TouchInterceptor8 {

    /**
     * Speed item bounds from SpeedItemBounds, computed on first use.
     */
    private val speedBounds: Rect by LazyFactory2.lazy { SpeedItemBounds(this.guideScene) }

    /**
     * Action 2 is ACTION_MOVE and 1 is ACTION_UP. During a drag these are claimed so that
     * onTouchEvent receives them, while every other event only feeds the detector and passes
     * through.
     */
    override fun onIntercept(event: MotionEvent): Boolean {
        if (!canIntercept()) {
            return false
        }
        if (event.getAction() == 2 && guideScene.isDragging) {
            return true
        }
        if (event.getAction() == 1 && guideScene.isDragging) {
            return true
        }
        detector.onTouchEvent(event)
        return false
    }

    override fun onTouchEvent(event: MotionEvent) {
        detector.onTouchEvent(event)
        guideScene.touchCallback()
        if (event.getAction() == 2) {
            guideScene.takeIf { it.isDragging }?.findViewByKey(EntranceType5.SPEED)?.let { view ->
                val offsetX = event.x - guideScene.lastTouchPoint.first
                val offsetY = event.y - guideScene.lastTouchPoint.second
                // Report a scroll once the finger has moved more than 88px vertically since the last report.
                if (offsetY > 88.0f || offsetY < -88.0f) {
                    // The y sent is measured from the item view's top and the bounds' top; e.g.
                    // touch y 600, view top 400 and bounds top 20 give 180.
                    guideScene.getToolbarModel(1)?.layoutListener?.onScroll(event.x.toInt(), (event.y - view.getTop() - speedBounds.top).toInt(), offsetX.toInt(), offsetY.toInt())
                    guideScene.lastTouchPoint = event.x.toInt() to event.y.toInt()
                }
                val rect = Rect()
                guideScene.listView.getLocalVisibleRect(rect)
                // Reported on every move outside the list's visible rect, not just once, and
                // independent of the 88 px step.
                if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                    guideScene.getToolbarModel(1)?.layoutListener?.onScrollEnd(event.x.toInt(), (event.y - view.getTop() - speedBounds.top).toInt())
                }
            }
        }
        // Only an up during a drag ends it; onDragEnd runs before both flags are cleared.
        if (event.getAction() == 1 && guideScene.isDragging) {
            onDragEnd()
            guideScene.isPanelShowing = false
            guideScene.isDragging = false
        }
    }
}
