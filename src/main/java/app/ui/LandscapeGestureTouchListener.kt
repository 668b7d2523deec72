/*
 * Feeds every touch event to a lazily created GestureDetector driven by ProtocolGestureListener.
 * On UP or CANCEL it first ends any consumption, on the active consumer or else on all consumers.
 * If a scroll is under way, it closes the scroll with a synthetic MOVE and a direct onScroll call.
 * It then clears the saved down event and both flags.
 */
package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.LandscapeFeedGestureDispatchAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeGestureConsumeProtocol

/**
 * 横屏 Feed 的触摸监听：把事件交给手势识别器，抬起或取消时通知消费方结束消费。
 */
class LandscapeGestureTouchListener(ownerAssem: LandscapeFeedGestureDispatchAssem): View.OnTouchListener {

    val consumers by lazy { ownerAssem.assemServiceManager.getAbilityAssemList(LandscapeGestureConsumeProtocol::class.java) }
    val ownerListener = ProtocolGestureListener(this)
    val gestureDetector = lazy {
        GestureDetector(ownerAssem.context, ownerListener)
    }
    var activeConsumer: LandscapeGestureConsumeProtocol? = null
    var pendingConsumer: LandscapeGestureConsumeProtocol? = null
    var downEvent: MotionEvent? = null
    var consuming: Boolean = false
    var scrolling: Boolean = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A copy is kept because the framework may reuse the event it passes in. The copy is
            // recycled and cleared when the gesture ends.
            downEvent = MotionEvent.obtain(event)
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (consuming) {
                // The let block ends in an assignment and yields Unit, so the elvis branch runs
                // only when no active consumer is set. In that case every consumer is told to end.
                activeConsumer?.let {
                    it.onConsumeEnd()
                    activeConsumer = null
                } ?: consumers.forEach { it.onConsumeEnd() }
            }
            // The synthetic MOVE reaches the detector before the real UP or CANCEL, which is still
            // forwarded below.
            if (scrolling) {
                // 补发一次 MOVE 事件，再以按下事件结束滚动
                MotionEvent.obtain(event).apply {
                    action = MotionEvent.ACTION_MOVE
                }.also {
                    gestureDetector.value.onTouchEvent(it)
                    it.recycle()
                }
                // Calls onScroll directly with the saved down event and zero distances.
                downEvent?.let { ownerListener.onScroll(it, event, 0F, 0F) }
            }
            downEvent?.recycle(); downEvent = null
            consuming = false
            scrolling = false
        }
        gestureDetector.value.onTouchEvent(event)
        // Always returns true so the view keeps getting the rest of the gesture.
        return true
    }
}
