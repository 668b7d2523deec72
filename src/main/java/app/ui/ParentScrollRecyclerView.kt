/*
 * Outer scrolling list that shares vertical scrolling with one nested RecyclerView found among its
 * descendants. Each ACTION_DOWN picks the nested list again and stops any running fling. Touch
 * scrolls from nested children are routed in dispatchNestedPreScroll. Flings are taken over in
 * dispatchNestedPreFling, run on a private OverScroller and replayed frame by frame in
 * computeScroll. Moving down, the outer list scrolls first and the nested list takes the rest;
 * moving up, the nested list goes first. An optional gesture detector drives the swipe flags,
 * which are reset on up or cancel.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.util.LinkedList
import java.util.Queue

class ParentScrollRecyclerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AncestorCheckView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Used only for flings started in dispatchNestedPreFling; lastY holds its previous Y so
     * computeScroll can apply per-frame deltas.
     */
    private val scroller = OverScroller(context, EaseOutQuintInterpolatorC.INTERPOLATOR)

    var isSwipeActive = false
    var isDragging = false
    /**
     * Set outside this class and only cleared here; while isSwiping is true, onTouchEvent consumes
     * events without scrolling.
     */
    var isSwiping = false
    /**
     * Must be 0 whenever a fling starts, because every fling starts at y = 0.
     */
    private var lastY = 0
    var currentSubRecyclerView: RecyclerView? = null
    private var gestureDetector: GestureDetector? = null

    var swipeListener: SwipeListenerC? = null
    var downListener: PdpActionCallback? = null
    var flingListener: FlingListener? = null

    /**
     * Reused buffer that ancestors fill in dispatchNestedPreScroll.
     */
    private val nestedOffsets = IntArray(2)
    private val visibleRect = Rect()
    /**
     * Breadth-first queue for getNestedRc, cleared before and after each search.
     */
    private val pendingGroups: Queue<ViewGroup> = LinkedList()
    /**
     * Attached to the current nested list only while NestedFeatureGate is enabled, and moved
     * whenever that list changes.
     */
    private val attachStateListener = KeepSurfaceAttachListener(2)

    init {
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    // Breadth-first search for the first visible, attached RecyclerView nested inside this view.
    fun getNestedRc(): RecyclerView? {
        // The cached list is kept while it is attached and on screen; otherwise a fresh search
        // runs.
        if (currentSubRecyclerView?.isAttachedToWindow == true && currentSubRecyclerView?.getGlobalVisibleRect(visibleRect) != false) {
            return currentSubRecyclerView
        }
        pendingGroups.clear()
        pendingGroups.add(this)
        while (pendingGroups.isNotEmpty()) {
            val group = pendingGroups.poll() ?: continue
            for (child in ViewGroupChildren(group)) {
                // Only children are tested, so the first match in breadth-first order wins and
                // shallower lists beat deeper ones.
                if (child is RecyclerView && child.getGlobalVisibleRect(visibleRect) && child.isAttachedToWindow) {
                    pendingGroups.clear()
                    return child
                }
                if (child is ViewGroup) {
                    pendingGroups.add(child)
                }
            }
        }
        pendingGroups.clear()
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Feeding the down here lets the detector see it even when a child consumes the gesture.
        if (ev != null && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            if (NestedFeatureGate.isEnabled()) {
                currentSubRecyclerView?.removeOnAttachStateChangeListener(attachStateListener)
            }
            currentSubRecyclerView = getNestedRc()
            if (NestedFeatureGate.isEnabled()) {
                currentSubRecyclerView?.addOnAttachStateChangeListener(attachStateListener)
            }
            if (!scroller.isFinished) scroller.abortAnimation()
            gestureDetector?.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { gestureDetector?.onTouchEvent(it) }
        event?.run {
            if (action == MotionEvent.ACTION_DOWN) {
                downListener?.onAction()
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture ends the swipe without completing it.
                swipeListener?.onSwipeEnd(isSwipeActive && action == MotionEvent.ACTION_UP)
                isSwipeActive = false
                isDragging = false
                isSwiping = false
            }
        }
        // While swiping, events stay here so the list does not scroll.
        return if (isSwiping) true else super.onTouchEvent(event)
    }

    override fun smoothScrollToPosition(position: Int) {
        // On the main thread the nested list is refreshed and reset to the top before scrolling.
        // Off it, only the outer scroll is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentSubRecyclerView = getNestedRc()
            scrollSubRecyclerToTop()
            super.smoothScrollToPosition(position)
        } else {
            HandlerHook.viewPost(this, Runnable { super.smoothScrollToPosition(position) })
        }
    }

    fun scrollSubRecyclerToTop() {
        // No-op without a nested list; the list is captured now, even when the scroll is posted.
        val subRecyclerView = currentSubRecyclerView ?: return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerHook.viewPost(this, Runnable { subRecyclerView.scrollToPosition(0) })
        } else {
            subRecyclerView.scrollToPosition(0)
        }
    }

    fun smoothScrollLinearToPosition(targetIndex: Int, direction: Int) {
        // Does nothing unless a LinearLayoutManager is set. Touch scroll, nested scroll and any
        // own fling stop first, so the smooth scroller starts from rest.
        val layoutManager = layoutManager as? LinearLayoutManager ?: return
        stopScroll()
        stopNestedScroll()
        if (!scroller.isFinished) {
            scroller.abortAnimation()
            lastY = 0
        }
        layoutManager.startSmoothScroll(OffsetLayout(direction, context).also {
            it.targetPosition = targetIndex
        })
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        // Only vertical velocity drives the fling. It has unbounded limits, so computeScroll alone
        // decides where each delta goes.
        flingListener?.onFling(velocityX.toInt(), velocityY.toInt())
        lastY = 0
        scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        invalidate()
        // Returning true claims the fling, so the nested child does not fling on its own.
        return true
    }

    // Touch scrolls go to the nested list first when this view is at its bottom (or the list can still scroll up).
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        var handled = false
        // Non-touch scrolls skip the routing and go straight to ancestors.
        if (type == ViewCompat.TYPE_TOUCH) {
            val subRecyclerView = currentSubRecyclerView
            if (dy > 0 && !canScrollVertically(1) && subRecyclerView != null) {
                subRecyclerView.scrollBy(0, dy)
                consumed?.set(1, dy)
                handled = true
            } else if (dy < 0 && subRecyclerView != null && subRecyclerView.canScrollVertically(-1)) {
                subRecyclerView.scrollBy(0, dy)
                consumed?.set(1, dy)
                handled = true
            }
        }
        val parentConsumed = nestedOffsets
        // Cleared because the buffer is reused and ancestors may not write it. Example: dy = 30
        // with the outer list at its bottom sends 30 to the nested list, and 0 goes up.
        parentConsumed.fill(0)
        val parentHandled = super.dispatchNestedPreScroll(dx, dy - (consumed?.get(1) ?: 0), parentConsumed, offsetInWindow, type)
        consumed?.let { it[1] += parentConsumed[1] }
        return handled || parentHandled
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val currY = scroller.currY
            // Example: currY 0, 120, 200 gives deltas 120 and 80. The fling aborts once neither
            // list can move in that direction.
            val delta = currY - lastY
            lastY = currY
            val subRecyclerView = currentSubRecyclerView
            if (delta > 0) {
                when {
                    canScrollVertically(1) -> scrollBy(0, delta)
                    subRecyclerView?.canScrollVertically(1) == true -> subRecyclerView.scrollBy(0, delta)
                    !scroller.isFinished -> scroller.abortAnimation()
                }
            } else if (delta < 0) {
                when {
                    subRecyclerView?.canScrollVertically(-1) == true -> subRecyclerView.scrollBy(0, delta)
                    canScrollVertically(-1) -> scrollBy(0, delta)
                    !scroller.isFinished -> scroller.abortAnimation()
                }
            }
            // Invalidating keeps computeScroll running every frame until the scroller finishes.
            invalidate()
        }
        super.computeScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The detector exists only while attached; it is created once per attach.
        if (LeftSwipeShopEntry.isLeftSwipeEnabled() && gestureDetector == null) {
            gestureDetector = GestureDetector(context, SwipeGestureListenerC(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gestureDetector = null
        // Without the gate, the nested list reference survives detachment.
        if (NestedFeatureGate.isEnabled()) {
            currentSubRecyclerView?.removeOnAttachStateChangeListener(attachStateListener)
            currentSubRecyclerView = null
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
