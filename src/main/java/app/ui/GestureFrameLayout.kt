/*
 * Routes touch input outside ONLINE mode to a gesture detector and an optional swipe callback
 * instead of the children, while ONLINE mode keeps the plain FrameLayout dispatch and
 * interception. A per-gesture state, reset on each ACTION_DOWN, decides which path sees the rest
 * of the gesture: after a swipe is claimed the detector stops receiving events, and while the
 * state is LONG_PRESS the swipe callback is skipped. When attached, each current child gets an
 * accessibility configuration.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R

class GestureFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by all instances and exposed to Java as static fields; nothing in this class reads
     * them.
     */
    companion object {
        @JvmField
        var lastTapTime: Long = 0
        @JvmField
        var lastClickTime = 0L
        @JvmField
        val lock = Any()
    }

    @JvmField
    var mode: GestureMode = GestureMode.ONLINE
    @JvmField
    var state = GestureType.INIT
    var gestureConfig = GestureConfig2(true, true, true, true)
    var defaultOnLongPressAction: (() -> Unit)? = null
    var defaultOnDoubleTapAction: (() -> Unit)? = null
    var defaultSwipeAction: ((MotionEvent) -> Boolean)? = null
    var singleClickInterceptor: (() -> Boolean)? = null

    @JvmField
    val gestureDetector = GestureDetectorWrapper(
        context,
        ChooseMediaGestureListener(this),
        BPEAHandler(Looper.getMainLooper())
    )

    /**
     * Outside ONLINE mode every event is consumed and children get none unless
     * dispatchTouchEventToChildren forwards it. Example: DOWN sets INIT, and if the swipe callback
     * then returns true on a MOVE, the later MOVE and UP events skip the detector.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mode == GestureMode.ONLINE) return super.dispatchTouchEvent(ev)
        if (ev == null) return true
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) state = GestureType.INIT
        if (state != GestureType.SWIPE) {
            gestureDetector.handleTouchEvent(ev)
        }
        if (state != GestureType.LONG_PRESS && gestureConfig.canSwipe) {
            defaultSwipeAction?.let { block -> if (block(ev)) state = GestureType.SWIPE }
        }
        return true
    }

    /** Passes the event to the plain FrameLayout dispatch, bypassing the gesture handling. */
    fun dispatchTouchEventToChildren(ev: MotionEvent) {
        super.dispatchTouchEvent(ev)
    }

    /**
     * Outside ONLINE mode this is reached only through dispatchTouchEventToChildren, and returning
     * false lets those forwarded events reach the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mode == GestureMode.ONLINE) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    /**
     * Only children present at attach time are configured; children added later wait for the next
     * attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (child in children) {
            val builder = SurveyItemConfig.Builder()
            builder.visibilityProvider = { true }
            builder.notificationHint = context.getString(R.string.ypq)
            AccessibilityUtils.setAccessibilityConfig(child, builder.build())
        }
    }
}
