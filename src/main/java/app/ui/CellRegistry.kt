/*
 * A vertical list that works as a nested-scroll parent around an inner RecyclerView stored in
 * innerRecyclerView. Horizontal drags are never intercepted. A touch that lands inside the inner
 * list's screen rectangle is stored in lastMotionEvent, and the gesture is left to that child
 * until dispatchTouchEvent clears the field on UP or CANCEL. Both nested-scroll callbacks go
 * through consumeVerticalScroll, which scrolls this list inside its own range and adds what it
 * used to consumed[1]. Scroll state and scroll distances reach listeners through this class's own
 * listener set, not through RecyclerView's listener list.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CellRegistry
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : PowerList(context, attrs, defStyle),
    NestedScrollParent, ScrollStateOwner {

    // When this is null, no touch is left to an inner list and flings stay with this list.
    // onNestedPreFling also treats a null inner list as already at its top.
    @JvmField
    var innerRecyclerView: RecyclerView? = null

    init {
        // Calling super skips the override below, so this listener is registered with the base
        // class and is not put in scrollListeners.
        super.addOnScrollListener(ScrollStateListener15(this, 5))

        itemAnimator?.apply {
            // Only an ItemAnimatorImpl has its animations turned off; any other animator is left
            // as it is.
            if (this is ItemAnimatorImpl) this.animationsEnabled = false
        }

        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    // The last state passed to updateScrollState with isInternal = false.
    @JvmField
    var requestedState: Int = RecyclerView.SCROLL_STATE_IDLE

    @JvmField
    var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    // Example: an external call with SETTLING sets both fields and notifies listeners. A later
    // internal IDLE then returns early, and the list stays SETTLING until an external call
    // replaces requestedState. Passing the state already held notifies nobody.
    fun updateScrollState(value: Int, isInternal: Boolean) {
        if (isInternal) {
            // an idle state does not end a settling state set with isInternal = false
            if (value == RecyclerView.SCROLL_STATE_IDLE && requestedState == RecyclerView.SCROLL_STATE_SETTLING) {
                return
            }
        } else {
            requestedState = value
        }
        if (scrollState == value) {
            return
        }
        scrollState = value
        scrollListeners?.forEach {
            it.onScrollStateChanged(this, value)
        }
    }

    // Forwards dy with dx 0 to every listener in the set, whatever the current scroll state.
    fun setScrollDy(dy: Int) {
        scrollListeners?.forEach {
            it.onScrolled(this, 0, dy)
        }
    }

    @JvmField
    var scrollListeners: MutableSet<ScrollListenerBase>? = null

    // The set is created on first use; adding the same listener twice keeps a single entry.
    override fun addOnScrollListener(listener: ScrollListenerBase) {
        if (scrollListeners == null) {
            scrollListeners = mutableSetOf()
        }
        scrollListeners?.add(listener)
    }

    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture first halts any running scroll in both the inner list and this
                // list.
                innerRecyclerView?.stopScroll()
                stopScroll()

                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a move of 30 px sideways and 10 px down returns false here, before the
                // inner-list check is made.
                if (abs(e.x - downX) > abs(e.y - downY)) {
                    return false
                }
            }
        }

        if (lastMotionEvent == null) {
            val x = e.rawX.toInt()
            val y = e.rawY.toInt()
            innerRecyclerView?.let {
                // The check uses raw screen coordinates against the inner list's on-screen bounds.
                // Because of startY != 0, an inner list whose top sits at screen y 0 never takes
                // the gesture.
                val loc = IntArray(2)

                it.getLocationOnScreen(loc)

                val startX = loc[0]
                val startY = loc[1]

                val endX = startX + it.measuredWidth
                val endY = startY + it.measuredHeight

                // touches inside the inner list are left to it
                if (startY != 0 && startY <= y && y <= endY && startX <= x && x <= endX) {
                    // Storing the event hands the rest of the gesture to the inner list. super
                    // still receives the event, but its result is dropped.
                    lastMotionEvent = e
                    super.onInterceptTouchEvent(e)
                    return false
                }
            }

            if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                lastMotionEvent = null
            }
            val result = super.onInterceptTouchEvent(e)
            { "onInterceptTouchEvent: $result" }

            return result
        }

        // From here until UP or CANCEL reaches dispatchTouchEvent, each event is stored, shown to
        // super, and never intercepted.
        lastMotionEvent = e
        super.onInterceptTouchEvent(e)
        return false
    }

    // lastMotionEvent is cleared before dispatch so that the next gesture starts with the
    // inner-list check. Any exception from super's dispatch is caught and reported as false.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            lastMotionEvent = null
        }
        val _boolean: Boolean = try {
            super.dispatchTouchEvent(event)
        } catch (ignore: Exception) {
            false
        }
        { "dispatchTouchEvent: $_boolean" }
        // If the touch point is over a StickyHeaderView child, a handled result becomes false, so
        // the event is reported as not handled.
        if (event?.let { findChildViewUnder(it.x, it.y) } is StickyHeaderView) {
            if (_boolean) return false
        }
        { "dispatchTouchEvent: $event, $_boolean" }
        return _boolean
    }

    override fun stopScroll() {
        super.stopScroll()
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        { "fling: $velocityX, $velocityY" }
        // an upward fling goes to the inner list while this list scrolls vertically
        if (velocityY > 0 && (innerRecyclerView?.childCount ?: 0) > 0) {
            // The fling goes to the inner list only when it has children, is attached, and this
            // list's layout manager scrolls vertically. If the inner list becomes null, super
            // flings instead.
            if (innerRecyclerView?.isAttachedToWindow == true && layoutManager?.canScrollVertically() == true) {
                return innerRecyclerView?.fling(velocityX, velocityY) ?: super.fling(velocityX, velocityY)
            }
        }
        return super.fling(velocityX, velocityY)
    }

    override fun stopNestedScroll(type: Int) {
        super.stopNestedScroll(type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        { "onStopNestedScroll: $type, $target" }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        { "onNestedScrollAccepted: $child, $target, $axes, $type" }
        // Forwards to the three-argument overload inherited from the base class.
        onNestedScrollAccepted(child, target, axes)
    }

    /**
     * 判断是否需要消费嵌套滑动
     */
    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Any nested scroll with a vertical axis is accepted, whether it comes from touch or from
        // a fling.
        val vertical = (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
        { "onStartNestedScroll: $axes, $type, $child, $target, $vertical" }
        return vertical
    }

    /**
     * Scrolls this list by the part of [dy] not yet in [consumed], clamped to its scroll range,
     * and adds the scrolled distance to [consumed].
     */
    fun consumeVerticalScroll(dy: Int, target: View?, consumed: IntArray) {
        // Nothing happens when consumed[1] already equals dy. Upward scrolling (dy < 0) goes ahead
        // only when the target exists and is at its top. Downward scrolling goes ahead only when
        // this list can still scroll down.
        if (dy != 0 && consumed[0x1] != dy) {
            val canScroll = if (dy < 0) target?.canScrollVertically(-1) == false else
                canScrollVertically(1)
            if (!canScroll) return

            val srcOffset = computeVerticalScrollOffset()
            val range = computeVerticalScrollRange() - computeVerticalScrollExtent()

            { "consumeVerticalScroll: $dy, $srcOffset, $range, ${consumed[0x1]}" }

            // The clamps test dy + offset, not the remaining amount. Example: offset 100, range
            // 500, dy -150 gives -50, so delta becomes -100 and -50 is left unconsumed. Offset 450
            // and dy 80 gives 530, so delta becomes 50.
            var delta = dy - consumed[0x1]

            val targetOffset = dy + srcOffset

            if (targetOffset < 0) {
                delta = -srcOffset
                { "consumeVerticalScroll: $delta" }
            }

            if (targetOffset > range) {
                delta = range - srcOffset
                { "consumeVerticalScroll: $delta" }
            }

            nestedScrollBy(0, delta)
            consumed[0x1] += delta
        }
    }

    // The parent takes its share before the child. A downward drag scrolls this list to its end
    // first; an upward drag reaches this list only once the child is at its top.
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        { "onNestedPreScroll: $target, $dx, $dy, ${consumed[0x1]}, $type" }

        consumeVerticalScroll(dy, target, consumed)

        { "onNestedPreScroll: $dx, $dy, ${consumed[0x1]}" }
    }

    // Non-null while the current gesture belongs to the inner list.
    @JvmField
    var lastMotionEvent: MotionEvent? = null

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        { "onNestedFling: $target, $velocityX, $velocityY, $consumed" }

        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        { "onNestedPreFling: $velocityX, $velocityY, $target" }

        // A negative velocity while the inner list cannot scroll up is flung by this list and
        // reported as consumed, so the child does not fling.
        if (velocityY < 0 && innerRecyclerView?.canScrollVertically(-1) != true) {
            fling(velocityX.toInt(), velocityY.toInt())
            return true
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    // This overload ignores its arguments; only the overload with a consumed array scrolls this
    // list.
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Distance the child could not use is applied here. Example: the child hits its end with
        // 20 px left, and this list scrolls those 20 px if its range allows.
        consumeVerticalScroll(dyUnconsumed, target, consumed)
        { "onNestedScroll: $target, $dyConsumed, $dyUnconsumed, ${consumed[0x1]}, $type" }
    }
}
