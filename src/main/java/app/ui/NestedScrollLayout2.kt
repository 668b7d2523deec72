package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * Scroll view that passes scroll, fling and stop events to its listeners, takes the downward part
 * of nested pre-scrolls for itself and can animate to a scroll offset.
 */
class NestedScrollLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ObservableScrollView2(context, attrs, defStyle) {
    /**
     * Each listener receives scrollY on every scroll change, the velocity on every fling, and
     * onScrollStop when a nested scroll ends under the rules in onStopNestedScroll.
     */
    val listeners: MutableList<ListenerNotifiable> = ArrayList()
    @JvmField
    val handler: BPEAHandler
    /**
     * Set once fling runs; after that, every scroll change re-posts the delayed message.
     */
    var flung = false
    var nestedScrollStarted = false
    var preFlingCalled = false
    /**
     * Consumed by the next onStopNestedScroll, which then returns before notifying listeners.
     */
    var ignoreNextStop = false

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        handler =
            BPEAHandler(Looper.getMainLooper(), HandlerCallback(this, 0))
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // The next time stopNestedScroll gets invoked. The invocation should be ignored.
        ignoreNextStop = true
        // Because ignoreNextStop was just set, this call lets super stop any running non-touch
        // nested scroll but skips the listener notification.
        onStopNestedScroll(this, ViewCompat.TYPE_NON_TOUCH)
        nestedScrollStarted = true
        return super.startNestedScroll(axes, type)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return super.startNestedScroll(axes)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (listener in listeners) {
            listener.onScrollChanged(scrollY)
        }
        if (flung) {
            // Clearing pending messages before posting means message 1001 is delivered only after
            // 16 ms pass with no further scroll change.
            handler.removeCallbacksAndMessages(null)
            ViewUtils5.sendEmptyMessageDelayed(1001, 16L, handler)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the view cannot scroll further down, it never intercepts, so touches reach its
        // children.
        return if (!canScrollVertically(1)) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onTouchEvent(ev)
        when (ev.action) {
            // Without a fling, lifting the finger posts the same 16 ms delayed message.
            MotionEvent.ACTION_UP -> if (!flung) {
                handler.removeCallbacksAndMessages(null)
                ViewUtils5.sendEmptyMessageDelayed(1001, 16L, handler)
            }
        }
        return result
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        for (listener in listeners) {
            listener.onFling(velocityY)
        }
        flung = true
    }

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int,
        consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // Only downward deltas are handled, and only while this view can still scroll in that
        // direction.
        if (dy <= 0 || !canScrollVertically(dy)) {
            return
        }
        // Example: dy 30 with 10 already consumed by super gives a residual of 20; the view
        // scrolls 20 and reports all 30 as consumed, so the child gets none.
        val residualDy = dy - consumed[1]
        if (residualDy > 0) {
            consumed[0] = dx
            consumed[1] = dy
            scrollBy(0, residualDy)
        }
    }

    override fun onNestedPreFling(
        target: View, velocityX: Float,
        velocityY: Float
    ): Boolean {
        preFlingCalled = true
        // The parent chain sees half the vertical fling velocity.
        return super.onNestedPreFling(target, velocityX, velocityY / 2)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // While the scroll animation runs, stops are not reported.
        if (ignoreNextStop || scrollLocked) {
            ignoreNextStop = false
            return
        }
        // Type 1 is non-touch: after a pre-fling, listeners hear the stop when the fling ends;
        // otherwise a touch stop counts only if a nested scroll started.
        if (preFlingCalled && type == 1) {
            for (listener in listeners) {
                listener.onScrollStop()
            }
        } else if (nestedScrollStarted && !preFlingCalled && type == 0) {
            for (listener in listeners) {
                listener.onScrollStop()
            }
        }
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
    }

    fun setParentRefreshLayout(parentRefreshLayout: InterceptRefreshLayout?) {
        if (parentRefreshLayout != null) {
            // The listener answers true whenever this view is scrolled away from the top.
            parentRefreshLayout.setOnInterceptListener {
                scrollY != 0
            }
        }
    }

    val scrollAnimator = ValueAnimator.ofFloat(0f, 1f)
    var startScroll = 0
    var targetScroll = 0
    var scrollAnimationEnabled = false
    var scrollLocked = false
    /**
     * Does nothing unless animation is enabled and the view can scroll toward the target;
     * otherwise it records both offsets and restarts the animator.
     */
    fun animateScrollTo(scrollTo: Int) {
        if (!scrollAnimationEnabled) {
            return
        }
        if (!canScrollVertically(scrollTo - scrollY)) {
            return
        }
        targetScroll = scrollTo
        startScroll = scrollY
        scrollAnimator.cancel()
        scrollAnimator.start()
    }

    init {
        scrollAnimator.duration = 250
        scrollAnimator.interpolator = Interpolators.defaultInterpolator()
        scrollAnimator.addUpdateListener { animation ->
            scrollTo(0, (startScroll + (targetScroll - startScroll) * animation.animatedFraction).toInt())
        }
        scrollAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                scrollLocked = true
            }

            override fun onAnimationEnd(animation: Animator) {
                scrollLocked = false
            }
        })
    }


}
