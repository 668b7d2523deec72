/*
 * A vertical nested-scroll parent list with no inner-list hand-off. It rejects horizontal drags,
 * scrolls itself through consumeVerticalScroll during nested pre-scroll and post-scroll, and
 * flings itself toward the top once the child is at its top. Scroll state is kept in scrollState
 * and sent to this class's own listener set through setScrollState. The only way in from outside
 * is applyScrollState. Nearly every touch, fling, and nested-scroll callback also calls
 * reportTouchEvent or reportScrollEvent.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestedScrollRecyclerView2
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) :
    PowerList(context, attrs, defStyle), NestedScrollParent, ScrollStateOwner {

    /**
     * 全局性在此处添加一个监听，得到滑动的状态
     */
    init {
        // Calling super skips the override, so this listener is registered with the base class and
        // is not put in scrollListeners.
        super.addOnScrollListener(ScrollStateListener15(this, 6))
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    @JvmField
    var scrollListeners: MutableSet<ScrollListenerBase>? = null

    override fun addOnScrollListener(listener: ScrollListenerBase) {
        if (scrollListeners == null) {
            // LinkedHashSet keeps insertion order, so listeners are notified in the order they
            // were added, and each listener appears only once.
            scrollListeners = LinkedHashSet()
        }
        scrollListeners?.add(listener)
    }

    @JvmField
    var scrollState = RecyclerView.SCROLL_STATE_IDLE

    // Listeners are notified only on a real change. Unlike CellRegistry.updateScrollState, there
    // is no requested or internal state that can block an IDLE.
    private fun setScrollState(state: Int) {
        if (scrollState == state) {
            return
        }

        scrollState = state

        val listeners = scrollListeners
        if (listeners != null) {
            for (listener in listeners) {
                listener.onScrollStateChanged(this, state)
            }
        }
    }

    // Forwards dy with dx 0 to each listener, whatever the current state.
    fun setScrollDy(dy: Int) {
        val listeners = scrollListeners
        if (listeners != null) {
            for (listener in listeners) {
                listener.onScrolled(this, 0x0, dy)
            }
        }
    }

    override
    fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only this list's own scroll is stopped when a gesture starts.
                stopScroll()
                downX = e.getX()
                downY = e.getY()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.getX() - downX)
                val dy = abs(e.getY() - downY)
                // Example: a move of 40 px sideways and 5 px down is reported and not intercepted.
                if (dx > dy) {
                    reportTouchEvent()
                    return false
                }
            }
        }

        // lastMotionEvent is assigned below only when it is already non-null, that is, after
        // outside code has set the public field. From then until UP or CANCEL in
        // dispatchTouchEvent, events are shown to super but never intercepted.
        if (lastMotionEvent == null) {
            e.rawX
            e.rawY
            if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                lastMotionEvent = null
            }
            val _boolean = super.onInterceptTouchEvent(e)
            { "onInterceptTouchEvent: $_boolean" }
            reportTouchEvent()

            return _boolean
        }
        lastMotionEvent = e
        super.onInterceptTouchEvent(e)
        reportTouchEvent()

        return false
    }

    override
    fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && (event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL)) {
            lastMotionEvent = null
        }
        
        // Any exception from super's dispatch is caught and reported as false.
        val _boolean: Boolean = try {
            super.dispatchTouchEvent(event)
        } catch (ignore: Exception) {
            false
        }
        { "dispatchTouchEvent: $_boolean" }
        reportScrollEvent()
        { "dispatchTouchEvent: $event, $_boolean" }
        reportScrollEvent()
        return _boolean
    }

    override
    // The fling is reported and always goes to super; no inner list is involved.
    fun fling(velocityX: Int, velocityY: Int): Boolean {
        { "fling: $velocityX, $velocityY" }
        reportTouchEvent()
        return super.fling(velocityX, velocityY)
    }

    override
    fun stopScroll() {
        reportScrollEvent()
        super.stopScroll()
    }

    override fun stopNestedScroll(type: Int) {
        reportScrollEvent()
        super.stopNestedScroll(type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        { "onStopNestedScroll: $type, $target" }
        reportTouchEvent()
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        { "onNestedScrollAccepted: $child, $target, $axes, $type" }
        reportTouchEvent()
        // Forwards to the three-argument overload inherited from the base class.
        onNestedScrollAccepted(child, target, axes)
    }

    /**
     * 判断是否需要消费嵌套滑动
     */
    override
    fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Any vertical nested scroll is accepted, whether it comes from touch or from a fling.
        val vertical = (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
        { "onStartNestedScroll: $axes, $type, $child, $target, $vertical" }
        reportTouchEvent()
        return vertical
    }

    /**
     * Scrolls this list by the part of [dy] not yet in [consumed], clamped to its scroll range,
     * and adds the scrolled distance to [consumed].
     */
    fun consumeVerticalScroll(dy: Int, target: View?, consumed: IntArray) {
        // Upward scrolling goes ahead only when the target exists and is at its top. Downward
        // scrolling goes ahead only when this list can still scroll down. Nothing happens if
        // consumed[1] already equals dy.
        if (dy != 0 && consumed[0x1] != dy) {
            val canScroll = if (dy < 0) target?.canScrollVertically(-1) == false else
                canScrollVertically(1)
            if (!canScroll) return

            val srcOffset = computeVerticalScrollOffset()
            val range = computeVerticalScrollRange() - computeVerticalScrollExtent()

            { "consumeVerticalScroll: $dy, $srcOffset, $range, ${consumed[0x1]}" }
            ComponentManager.componentManagerLazy
            EventReporter.report()

            // The clamps test dy + offset, not the remaining amount. Example: offset 30, range
            // 400, dy -50 gives -20, so delta becomes -30, this list reaches its top, and -20 is
            // left for others.
            var delta = dy - consumed[0x1]

            val targetOffset = dy + srcOffset

            if (targetOffset < 0) {
                delta = -srcOffset
                { "consumeVerticalScroll: $delta" }
                reportScrollEvent()
            }

            // Example: offset 380, range 400, dy 60 gives 440, so delta becomes 20.
            if (targetOffset > range) {
                delta = range - srcOffset
                { "consumeVerticalScroll: $delta" }
                reportScrollEvent()
            }

            nestedScrollBy(0, delta)
            consumed[0x1] += delta
        }
    }

    override
    // The parent scrolls before the child: toward its end on downward drags, and on upward drags
    // only once the child is at its top.
    fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        { "onNestedPreScroll: $target, $dx, $dy, ${consumed[0x1]}, $type" }
        reportTouchEvent()

        consumeVerticalScroll(dy, target, consumed)

        { "onNestedPreScroll: $dx, $dy, ${consumed[0x1]}" }
        reportTouchEvent()
    }

    // Cleared in dispatchTouchEvent on UP or CANCEL.
    @JvmField
    var lastMotionEvent: MotionEvent? = null

    override
    fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        { "onNestedFling: $target, $velocityX, $velocityY, $consumed" }
        reportScrollEvent()

        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override
    fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        { "onNestedPreFling: $velocityX, $velocityY, $target" }
        reportScrollEvent()
        // A fling toward the top, once the child is at its top, is run by this list and reported
        // consumed, so the child does not fling.
        if (velocityY < 0 && !target.canScrollVertically(-1)) {
            fling(velocityX.toInt(), velocityY.toInt())
            return true
        }
        // Any other case uses the base class's answer.
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override
    // This overload only reports; the overload with a consumed array is the one that scrolls.
    fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        reportTouchEvent()
    }

    override
    fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Scrolls this list by what the child left over, within its range.
        consumeVerticalScroll(dyUnconsumed, target, consumed)
        { "onNestedScroll: $target, $dyConsumed, $dyUnconsumed, ${consumed[0x1]}, $type" }
        reportTouchEvent()
    }

    /** Position of the last ACTION_DOWN. */
    @JvmField
    var downX: Float = 0f
    @JvmField
    var downY: Float = 0f

    // Both report methods have the same body: each reads ComponentManager.componentManagerLazy and
    // then calls EventReporter.report().
    fun reportScrollEvent() {
        ComponentManager.componentManagerLazy
        EventReporter.report()
    }

    fun reportTouchEvent() {
        ComponentManager.componentManagerLazy
        EventReporter.report()
    }

    companion object {
        /**
         * Lets [ScrollStateListener15] pass a new scroll state to the listeners.
         */
        @JvmStatic
        fun applyScrollState(it: NestedScrollRecyclerView2, state: Int) {
            // This goes through setScrollState's change check, so passing the current state
            // notifies nobody.
            it.setScrollState(state)
        }
    }
}
