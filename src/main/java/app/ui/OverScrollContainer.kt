/*
 * A horizontal scrolling FrameLayout base that turns raw touches into drags, flings, two-finger
 * pinches and "blocked" touch handling, leaving the content-specific behavior to abstract hooks.
 * onInterceptTouchEvent decides whether to take a gesture away from children: it does so once
 * horizontal movement passes touch slop, while a fling is still running, or when a second finger
 * lands. onTouchEvent then moves content through overScrollBy while dragging, starts an
 * OverScroller fling on release, and springs back on cancel. computeScroll advances that scroller
 * each frame and calls onScrollFinished every pass, but calls onScrollPrepare only when neither
 * igNoScroll nor superIgNo is set. While touchBlockEvent.type is not Null, both touch entry points
 * pass every event to handleBlockedTouch, and an endless animator keeps ticking until
 * setTouchBlock(Null) cancels it.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.OverScroller
import com.bytedance.bpea.transmit.hook.HandlerHook

/**
 * Subclasses supply the scroll limits (scrollRange, childTotalWidth) and receive drag, tap, pinch
 * and blocked-touch callbacks; the touch and scroll overrides are final, so gesture logic can only
 * be changed here.
 */
abstract class OverScrollContainer constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * Created in init; it runs both user flings and spring-backs, and whether it has finished
     * decides if a new DOWN counts as a drag.
     */
    lateinit var mScroller: OverScroller

    /**
     * Obtained lazily, cleared on a fresh DOWN or pointer hand-off, and recycled to null when a
     * drag ends or is cancelled.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Previous two-finger distance, always at least 200 because pinchSpan clamps it; it is passed
     * with the new span to onPinchScale.
     */
    private var lastSpan = 0.0
    private var isDragging = false
    /**
     * isPinching is cleared as soon as one of two fingers lifts, while isPinchActive lasts until
     * the last finger lifts, so the final release of a pinch gesture is not reported as a tap.
     */
    private var isPinching = false
    private var isPinchActive = false

    /**
     * Updated from every event reaching either touch method while canHandleTouchEv is true,
     * blocked events included, in this view's coordinates.
     */
    var trackX: Float = 0.0f
    var trackY: Float = 0.0f

    /**
     * -1 means no pointer is being tracked; a MOVE in onInterceptTouchEvent is ignored in that
     * state.
     */
    private var activePointerId = -1

    /**
     * When false, both touch methods return false at once, so this view neither intercepts nor
     * consumes anything.
     */
    var canHandleTouchEv = true

    /**
     * Animates from 0 to Float.MAX_VALUE over Int.MAX_VALUE ms, linearly, so it works as a
     * per-frame ticker rather than producing a useful value; each tick calls setScrolling with
     * whether a touch block is active. The lazy delegate defers creating it until the first
     * access.
     */
    private val autoScrollLazy = lazy{
        ValueAnimator.ofFloat(0f, Float.MAX_VALUE).apply {
            this.duration = Int.MAX_VALUE.toLong()
            this.interpolator = LinearInterpolator()
            this.addUpdateListener {
                setScrolling(touchBlockEvent.type != TouchBlockType.Null)
            }
        }
    }

    val autoScrollAnimator: ValueAnimator
        get() = autoScrollLazy.value

    /**
     * The type is stored before the animator is touched, so ticks already see the new value; Sort,
     * Left, Right and Center all start the ticker and only Null cancels it.
     */
    open fun setTouchBlock(type: TouchBlockType){
        touchBlockEvent.type = type
        when(type){
            TouchBlockType.Sort -> {
                autoScrollAnimator.start()
            }
            TouchBlockType.Left ,
            TouchBlockType.Right ,
            TouchBlockType.Center -> {
                autoScrollAnimator.start()
            }
            TouchBlockType.Null -> {
                autoScrollAnimator.cancel()
            }
        }
    }

    /**
     * Any type other than Null routes touches to handleBlockedTouch instead of the normal drag and
     * fling logic.
     */
    var touchBlockEvent = TouchBlockHolder(TouchBlockType.Null)

    protected abstract fun handleBlockedTouch(ev: MotionEvent)

    /**
     * Integer x of the last accepted drag position; MOVE deltas in onTouchEvent are measured from
     * it.
     */
    var lastMotionX = 0
        private set
    /**
     * Filled from ViewConfiguration in init, already scaled to the screen density.
     */
    protected var minFlingVelocity = 0
    protected var maxFlingVelocity = 0
    protected var touchSlop = 0
    protected var overscrollDistance = 0
    protected var overflingDistance = 0

    //布局或子View变化后置为true，下一次computeScroll不回调onScrollPrepare
    var igNoScroll = false
    /**
     * Set for 100 ms after the window becomes visible; unlike igNoScroll, it is not cleared by
     * computeScroll.
     */
    var superIgNo = false

    init {
        layoutMode = LAYOUT_MODE_OPTICAL_BOUNDS
        mScroller = OverScroller(context)
        val viewConfig = ViewConfiguration.get(context)
        touchSlop = viewConfig.scaledTouchSlop
        minFlingVelocity = viewConfig.scaledMinimumFlingVelocity
        maxFlingVelocity = viewConfig.scaledMaximumFlingVelocity
        overscrollDistance = viewConfig.scaledOverscrollDistance
        overflingDistance = viewConfig.scaledOverflingDistance
    }

    protected abstract fun onDragStart()
    protected abstract fun onDragEnd()
    protected abstract fun onDragStateChanged(isDragging: Boolean)

    fun setScrolling(isScrolling: Boolean){}
    protected open fun onScrollFinished(){}
    protected open fun onScrollPrepare(){}

    protected abstract val scrollRange: Int
    protected abstract val childTotalWidth: Int

    protected abstract fun onPointerReleased()
    protected abstract fun onSecondPointerUp()
    protected abstract fun onPinchStart()
    protected abstract fun onPinchScale(lastSpan: Double, span: Double)

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            superIgNo = true
            // Clears the flag after the 100 ms delay, ending the window in which computeScroll
            // skips onScrollPrepare.
            HandlerHook.viewPostDelay(this, Runnable {
                superIgNo = false
            }, 100L)
        }
    }


    /**
     * Clamps the target into 0..scrollRange before scrolling; with scrollRange 500, -30 becomes 0
     * and 800 becomes 500. Setting igNoScroll makes the next computeScroll skip onScrollPrepare.
     */
    protected fun scrollToClamped(na: Int) {
        var currX = na

        if (currX < 0) {
            currX = 0
        }
        if (currX > scrollRange) {
            currX = scrollRange
        }
        igNoScroll = true
        scrollTo(currX, 0)
    }

    /**
     * Every structural change below, including any requestLayout, sets igNoScroll so that the
     * following computeScroll pass skips onScrollPrepare.
     */
    final override fun addView(view: View) {
        super.addView(view)
        igNoScroll = true
    }

    final override fun removeView(view: View) {
        super.removeView(view)
        igNoScroll = true
    }

    final override fun requestLayout() {
        super.requestLayout()
        igNoScroll = true
    }

    /**
     * Sets the flag only for layout passes where the bounds did not change.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!changed) {
            igNoScroll = true
        }
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(!canHandleTouchEv){
            return false
        }
        trackX = ev.x
        trackY = ev.y
        // Returns true so children never see the event while a block is active.
        if(touchBlockEvent.type != TouchBlockType.Null){
            handleBlockedTouch(ev)
            return true
        }
        val action = ev.action
        // Once a drag is running, later moves are stolen without re-checking slop.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true
        }
        if(super.onInterceptTouchEvent(ev)){
            return true
        }
        // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        val actionMasked = action and MotionEvent.ACTION_MASK
        when (actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_UP -> {
                // On UP events pointerCount still includes the lifting finger, so 1 means the last
                // finger is leaving and 2 means one of two is leaving.
                if (ev.pointerCount == 1) {
                    isDragging = false
                    activePointerId = -1
                    isPinchActive = false
                }else if(ev.pointerCount == 2){
                    isPinching = false
                    resetActivePointer(ev)
                }
            }
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN ->{
                if (ev.pointerCount == 1) {
                    val x = ev.x.toInt()
                    lastMotionX = x
                    activePointerId = ev.getPointerId(0)
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    } else {
                        velocityTracker!!.clear()
                    }
                    velocityTracker!!.addMovement(ev)
                    // A DOWN during an unfinished fling counts as a drag, so the user catches the
                    // moving content instead of tapping a child.
                    isDragging = !mScroller.isFinished
                }else if (ev.pointerCount == 2) {
                    lastSpan = pinchSpan(ev)
                    isPinching = true
                    isPinchActive = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId != -1) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex != -1) {
                        val x = ev.getX(pointerIndex).toInt()
                        val y = ev.getY(pointerIndex).toInt()
                        // Only horizontal travel is compared; with touchSlop 16 and lastMotionX
                        // 100, x = 120 starts a drag and x = 110 does not.
                        if (Math.abs(x - lastMotionX) > touchSlop) {
                            isDragging = true
                            lastMotionX = x
                            if (velocityTracker == null) {
                                velocityTracker = VelocityTracker.obtain()
                            }
                            velocityTracker!!.addMovement(ev)
                            val parentLocal = parent
                            // Stops ancestors from intercepting the rest of this gesture.
                            parentLocal?.requestDisallowInterceptTouchEvent(true)
                            onDragStart()
                        }
                    }
                }
            }
        }
        return isDragging || isPinching
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        if(!canHandleTouchEv){ return false }
        trackX = ev.x
        trackY = ev.y
        if(touchBlockEvent.type != TouchBlockType.Null){
            handleBlockedTouch(ev)
            return true
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(ev)
        val actionMasked = ev.action and MotionEvent.ACTION_MASK
        when (actionMasked) {
            MotionEvent.ACTION_UP ,
            MotionEvent.ACTION_POINTER_UP -> {
                if (ev.pointerCount == 1) {
                    if (isDragging) {
                        val tracker = velocityTracker
                        // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                        tracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                        var initialVelocity =
                            tracker.getXVelocity(activePointerId).toInt()
                        if (childCount > 0 && Math.abs(initialVelocity) > minFlingVelocity) {
                            // Negated because a finger moving right (positive velocity) must
                            // reduce scrollX. The fling is bounded to 0..max(0, childTotalWidth -
                            // width); for example, 1500 - 1000 allows 0..500, and narrower content
                            // allows no movement.
                            initialVelocity = -initialVelocity
                            if (childCount > 0) {
                                val width = width
                                val right = childTotalWidth
                                mScroller.fling(
                                    scrollX,
                                    scrollY,
                                    initialVelocity,
                                    0,
                                    0,
                                    Math.max(0, right - width),
                                    0,
                                    0
                                )
                                postInvalidateOnAnimation()
                            }
                        }
                        activePointerId = -1
                        isDragging = false

                        onDragEnd()
                        if (velocityTracker != null) {
                            velocityTracker!!.recycle()
                            velocityTracker = null
                        }
                    }else {
                        //捏合结束后的抬起不触发click
                        if (!isPinchActive) {
                            // A release counts as a tap only when no drag and no pinch happened in
                            // the gesture.
                            onPointerReleased()
                        }
                        isPinchActive = false
                    }
                }else if(ev.pointerCount == 2){
                    isPinching = false
                    onSecondPointerUp()
                    resetActivePointer(ev)
                }
            }
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN ->{
                if(ev.pointerCount == 1){
                    isDragging = !mScroller.isFinished
                    if (isDragging) {
                        val parentLocal = parent
                        parentLocal?.requestDisallowInterceptTouchEvent(true)
                        onDragStart()
                    }
                    if (!mScroller.isFinished) {
                        // Stops a running fling where it is, so the finger takes over from the
                        // current offset.
                        mScroller.abortAnimation()
                    }
                    lastMotionX = ev.x.toInt()
                    activePointerId = ev.getPointerId(0)
                }
                else if(ev.pointerCount == 2){
                    lastSpan = pinchSpan(ev)
                    isPinching = true
                    onPinchStart()
                    isPinchActive = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(ev.pointerCount == 1){
                    val x = ev.x.toInt()
                    var deltaX = lastMotionX - x
                    // Removing the slop prevents a jump on the first drag frame; with touchSlop
                    // 16, a delta of 20 becomes 4 and a delta of -20 becomes -4.
                    if (!isDragging && Math.abs(deltaX) > touchSlop) {
                        run {
                            val parentLocal = parent
                            parentLocal?.requestDisallowInterceptTouchEvent(true)
                            isDragging = true
                            onDragStart()
                            deltaX =( if ((deltaX > 0)) deltaX - touchSlop else deltaX + touchSlop )
                        }
                    }

                    if (isDragging) {
                        lastMotionX = x
                        val scrollX0 = scrollX
                        val oldY = scrollY
                        val range = scrollRange
                        val overScrollMode = overScrollMode
                        // Touch scrolling may pass 0 or scrollRange by up to overscrollDistance; a
                        // true result means it was clamped, and clearing the tracker drops samples
                        // taken before that edge hit.
                        if (overScrollBy(
                                deltaX, 0, scrollX0, 0, range, 0,
                                overscrollDistance, 0, true
                            )
                        ) {
                            this.velocityTracker!!.clear()
                        }
                    }
                }else if(ev.pointerCount == 2){
                    // Each move reports the previous and current span, both clamped to at least
                    // 200, and then stores the current one.
                    val span = pinchSpan(ev)
                    onPinchScale(lastSpan ,span)
                    lastSpan = span
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging && childCount > 0) {
                    // springBack returns true only when the position lies outside 0..scrollRange,
                    // and only then is an animation frame requested to pull it back.
                    if (mScroller.springBack(scrollX, scrollY, 0, scrollRange, 0, 0))
                        postInvalidateOnAnimation()
                    activePointerId = -1
                    isDragging = false

                    if (velocityTracker != null) {
                        velocityTracker!!.recycle()
                        velocityTracker = null
                    }
                }
            }
        }
        return true
    }

    /**
     * While the scroller runs, the offset is set directly and listeners are notified; hitting an
     * edge restarts a spring-back into 0..scrollRange. Otherwise the move falls back to
     * View.scrollTo.
     */
    final override fun onOverScrolled(x: Int, y: Int, clampedX: Boolean, clampedY: Boolean){
        if (!mScroller.isFinished) {
            val oldX = scrollX
            val oldY = scrollY
            setScrollX(x)
            setScrollY(y)
            onScrollChanged(scrollX, scrollY, oldX, oldY)
            if (clampedX) {
                mScroller.springBack(scrollX, scrollY, 0, scrollRange, 0, 0)
            }
        } else {
            super.scrollTo(x, y)
        }
    }

    final override fun computeScroll() {
        if (!igNoScroll && !superIgNo) {
            onScrollPrepare()
        }
        if (mScroller.computeScrollOffset()) {
            val oldX = scrollX
            val oldY = scrollY
            val nX = mScroller.currX
            val nY = mScroller.currY
            val range = scrollRange
            if (oldX != nX || oldY != nY) {
                val overScrollMode = overScrollMode
                // Not a touch event, so a fling may pass the bounds by up to overflingDistance
                // before onOverScrolled springs it back.
                overScrollBy(
                    nX - oldX,
                    nY - oldY,
                    oldX,
                    oldY,
                    range,
                    0,
                    overflingDistance,
                    0,
                    false
                )
                onScrollChanged(scrollX, scrollY, oldX, oldY)
            }
            // Requests another frame for as long as the scroller reports movement.
            postInvalidateOnAnimation()
        }
        // igNoScroll is reset on every pass, so each set suppresses only one onScrollPrepare call.
        igNoScroll = false
        onScrollFinished()
    }

    protected fun resetActivePointer(ev: MotionEvent) {
        // Reads the index of the lifting finger from the action bits and hands tracking to the
        // other of the two pointers (index 1 if index 0 lifted, otherwise 0); the tracker is
        // cleared so velocity restarts with the new finger.
        val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = ev.getPointerId(pointerIndex)
        val remove = if(pointerIndex == 0) 1 else 0
        lastMotionX = ev.getX(remove).toInt()
        activePointerId = ev.getPointerId(remove)
        if (velocityTracker != null) {
            velocityTracker!!.clear()
        }
    }

    companion object {
        //前两个触点的距离，最小为200
        private fun pinchSpan(ev: MotionEvent): Double{
            // Euclidean distance between pointers 0 and 1; dx 90 and dy 120 give 150, which is
            // raised to 200, while dx 300 and dy 400 give 500.
            val x = Math.abs(ev.getX(0) - ev.getX(1))
            val y = Math.abs(ev.getY(0) - ev.getY(1))
            val span = Math.sqrt((x * x + y * y).toDouble())
            return if (span < 200.0) 200.0 else span
        }
    }
}
