/*
 * Outer vertical list that shares gestures with an inner RecyclerView held in innerRecyclerView.
 * Gestures starting inside the inner list pass to it, and nested scrolls move the outer list first
 * within its range. Downward flings go to the inner list, and a fling state and a touch state
 * merge into one scrollState for listeners added through addOnScrollListener.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class NestedScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FriendsFeedList(context, attrs, defStyleAttr), NestedScrollParent, ScrollStateOwner {

    /**
     * Merged value returned by getScrollState, built in updateScrollState from the two fields
     * below.
     */
    @JvmField var scrollState = RecyclerView.SCROLL_STATE_IDLE
    @JvmField var touchScrollState = RecyclerView.SCROLL_STATE_IDLE
    @JvmField var flingScrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Non-null while the current gesture is routed to the inner list; reset on up or cancel.
     */
    @JvmField var pendingEvent: MotionEvent? = null
    @JvmField var downX = 0f
    @JvmField var downY = 0f
    @JvmField var innerRecyclerView: RecyclerView? = null
    @JvmField var scrollListeners: MutableSet<ScrollListenerBase>? = null

    override fun getScrollState(): Int = scrollState

    init {
        // Registers on the base listener list, since the override below only stores
        // ScrollListenerBase; this feeds the list's own states in as the fling state.
        super.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    updateScrollState(newState, false)
                }
            },
        )
        itemAnimator?.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
        WindowInsetsHelper.setEnabled(this, true)
        addOnAttachStateChangeListener(ViewAttachStateListener())
    }

    override fun stopScroll() {
        innerRecyclerView?.stopScroll()
        super.stopScroll()
    }

    /**
     * Kept in a lazily created set, so a duplicate add has no effect; these listeners hear only
     * setScrollDy and updateScrollState.
     */
    override fun addOnScrollListener(onScrollListener: ScrollListenerBase) {
        val listeners = scrollListeners ?: mutableSetOf<ScrollListenerBase>().also {
            scrollListeners = it
        }
        listeners.add(onScrollListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        // Clearing after the final event makes the next gesture redo the hit test.
        if (ev != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            pendingEvent = null
        }
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                innerRecyclerView?.stopScroll()
                stopScroll()
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.x - downX) > Math.abs(ev.y - downY)) {
                    return false
                }
            }
        }
        if (pendingEvent == null) {
            val rawX = ev.rawX.toInt()
            val rawY = ev.rawY.toInt()
            val inner = innerRecyclerView
            if (inner != null) {
                val location = IntArray(2)
                inner.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                // Hit test on raw screen coordinates, edges inclusive, where a top of 0 counts as
                // no hit; for example, with the inner list at top 400 and height 600, rawY 700
                // lies in 400..1000.
                if (top != 0 && rawY in top..(top + inner.measuredHeight) && rawX in left..(left + inner.measuredWidth)) {
                    // super still sees the event so it keeps tracking the gesture, but returning
                    // false leaves the event to the children.
                    pendingEvent = ev
                    super.onInterceptTouchEvent(ev)
                    return false
                }
            }
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                pendingEvent = null
            }
            return super.onInterceptTouchEvent(ev)
        }
        // Once routed, every later event of the gesture takes this path without repeating the hit
        // test.
        pendingEvent = ev
        super.onInterceptTouchEvent(ev)
        return false
    }

    fun setScrollDy(dy: Int) {
        scrollListeners?.forEach { listener ->
            listener.onScrolled(this, 0, dy)
        }
    }

    /**
     * Dragging beats settling, which beats idle, so fling SETTLING with touch DRAGGING gives
     * DRAGGING; touch counts only while an inner list is set, and listeners hear only changes.
     */
    fun updateScrollState(state: Int, isTouchState: Boolean) {
        if (isTouchState) {
            touchScrollState = state
        } else {
            flingScrollState = state
        }
        val inner = innerRecyclerView
        val touch = if (inner != null) touchScrollState else RecyclerView.SCROLL_STATE_IDLE
        val flinged = when {
            flingScrollState == RecyclerView.SCROLL_STATE_DRAGGING ||
                touch == RecyclerView.SCROLL_STATE_DRAGGING -> RecyclerView.SCROLL_STATE_DRAGGING
            flingScrollState == RecyclerView.SCROLL_STATE_SETTLING ||
                touch == RecyclerView.SCROLL_STATE_SETTLING -> RecyclerView.SCROLL_STATE_SETTLING
            else -> RecyclerView.SCROLL_STATE_IDLE
        }
        if (scrollState == flinged) {
            return
        }
        scrollState = flinged
        scrollListeners?.forEach { listener ->
            listener.onScrollStateChanged(this, flinged)
        }
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // A positive velocityY goes to the inner list when it has children, is attached and the
        // layout manager scrolls vertically.
        if (velocityY > 0 && (innerRecyclerView?.childCount ?: 0) > 0 &&
            innerRecyclerView?.isAttachedToWindow == true &&
            layoutManager?.canScrollVertically() == true
        ) {
            return innerRecyclerView?.fling(velocityX, velocityY) ?: super.fling(velocityX, velocityY)
        }
        return super.fling(velocityX, velocityY)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts only nested scrolls that include the vertical axis.
        return axes and View.SCROLL_AXIS_VERTICAL == View.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        onNestedScrollAccepted(child, target, axes)
    }

    override fun onStopNestedScroll(target: View, type: Int) = Unit

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) = Unit

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // Only the vertical distance the child left unconsumed is offered to the outer list.
        preScrollInner(dyUnconsumed, target, consumed)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        preScrollInner(dy, target, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val canScrollDown = innerRecyclerView?.canScrollVertically(-1) ?: false
        // A negative velocity while the inner list cannot scroll further toward its top flings the
        // outer list and claims the fling.
        return if (velocityY < 0f && !canScrollDown) {
            fling(velocityX.toInt(), velocityY.toInt())
            true
        } else {
            super.onNestedPreFling(target, velocityX, velocityY)
        }
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    fun preScrollInner(dy: Int, target: View?, consumed: IntArray) {
        if (dy == 0 || consumed[1] == dy) {
            return
        }
        val recyclerCanScrollUp = innerRecyclerView?.canScrollVertically(-1) ?: target?.canScrollVertically(-1) == true
        val outerCanScrollDown = canScrollVertically(1)
        val offset = computeVerticalScrollOffset()
        val range = computeVerticalScrollRange()
        val maxOffset = range - computeVerticalScrollExtent()
        // Negative dy moves the outer list only once the inner list is at its top; positive dy
        // needs room below, unless the remaining range equals exactly one extent.
        val canScrollDown = if (dy < 0) {
            !recyclerCanScrollUp
        } else {
            outerCanScrollDown && maxOffset - offset != computeVerticalScrollExtent()
        }
        if (canScrollDown) {
            // The step is clamped so the offset stays within 0..maxOffset; for example, offset
            // 100, maxOffset 300, dy 250 with nothing consumed gives 200.
            var newScrollDy = dy - consumed[1]
            val newOffsetY = offset + dy
            if (newOffsetY < 0) {
                newScrollDy = -offset
            }
            if (newOffsetY > maxOffset) {
                newScrollDy = maxOffset - offset
            }
            nestedScrollBy(0, newScrollDy)
            // Recording the step as consumed leaves only the rest for the child.
            consumed[1] = consumed[1] + newScrollDy
        }
    }
}
