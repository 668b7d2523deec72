/*
 * Lets the user drag a board item with one finger and pinch-scale it with two, keeping drags
 * within the parent FrameLayout. onInterceptTouchEvent records the down point and claims the
 * gesture once movement passes touchSlop; onTouchEvent then shifts translationX/Y by the raw
 * delta, clamped by clampTranslation, and reports the new position. Two-pointer events go to
 * scaleHelper, whose smoothed factor is passed to its onScale callback. boardBounds unions the
 * on-screen rects of board items in a view tree, and getOverlappingViews uses it to find
 * overlapping siblings.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.math.abs

class DraggableFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), BoardCaptureTarget {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Returns the union of the visible bounds of all board items found in the view tree,
         * or the bounds of the single item if there is only one.
         */
        fun boardBounds(view: View): Rect {
            // This rect is reused for every item's visible rect; with zero items it is returned
            // untouched, so the result is an empty rect at the origin.
            val rect = Rect()

            val items = mutableListOf<View>()
            // Breadth-first walk that includes the root itself; children of GONE groups are
            // skipped, but a GONE marker is still collected.
            val queue = ArrayDeque<View>()
            queue.addLast(view)
            while (queue.isNotEmpty()) {
                val child = queue.removeFirst()
                if (child is BoardItemMarker) {
                    items.add(child)
                }
                if (child is ViewGroup && child.visibility != View.GONE) {
                    for (i in 0 until child.childCount) {
                        queue.addLast(child.getChildAt(i))
                    }
                }
            }

            // With two or more items, this takes the union of the visible rects that have nonzero
            // area, so clipped or off-screen items don't stretch it. Example: (0,0,100,50) and
            // (80,40,200,120) give (0,0,200,120).
            if (items.size > 1) {
                var left = Int.MAX_VALUE
                var top = Int.MAX_VALUE
                var right = Int.MIN_VALUE
                var bottom = Int.MIN_VALUE

                items.forEach { item ->
                    item.getGlobalVisibleRect(rect)
                    val area = rect.width() * rect.height()
                    if (area > 0) {
                        left = minOf(left, rect.left)
                        top = minOf(top, rect.top)
                        right = maxOf(right, rect.right)
                        bottom = maxOf(bottom, rect.bottom)
                    }
                }
                return Rect(left, top, right, bottom)
            } else {
                ListUtils17.firstOrNull(items)?.getGlobalVisibleRect(rect)
            }

            return rect
        }
    }

    var contentId: Long? = null

    var boardItemType = 0

    /**
     * Origin of the allowed translation range; clampTranslation adds half the growth from scaling
     * to get the lowest allowed translation.
     */
    var baseX = 0f
    var baseY = 0f

    /**
     * calculateAdjustedBoundaries pulls these off the right and bottom limits, keeping the scaled
     * view that far from the parent's edges.
     */
    var marginRight = 0f
    var marginBottom = 0f

    /**
     * Raw screen position of the last handled pointer; it is set on ACTION_DOWN and advanced after
     * each drag move, so every move applies only the delta since the previous event.
     */
    var touchDownX = 0f
    var touchDownY = 0f

    private var isDragging = false

    var onPositionChangeListener: FiveArgCallback<in Float, in Float, in Float, in Float, in MotionEvent, Unit>? = null

    var onDragStatusChange: ((Boolean) -> Unit)? = null

    var onScaleChange: ((Float) -> Unit)? = null

    var onScaleStatusChange: ((Boolean) -> Unit)? = null

    var canDrag: (() -> Boolean)? = null

    val touchSlop = 10

    val scaleHelper = ScaleGestureHandler(
        this,
        ScaleGestureBinder(this),
        ScaleStatusHandler(this)
    )

    override val positionAndDimensions: BoardItemLayoutData
        get() = BoardItemLayoutData(translationX, translationY, width.toFloat(), height.toFloat())

    override val captureView: ViewGroup get() = this

    override val radiusPx: Float
        get() = 0f

    private var isRtl: Boolean

    init {
        HandlerHook.viewPost(this, InitPositionRunnable(this))
        isRtl = DisplayUtils3.isRtl()
    }

    val scaledWidth: Float get() = width * scaleX
    private val scaledHeight: Float get() = height * scaleY

    private fun setDragging(dragging: Boolean) {
        if (isDragging != dragging) {
            isDragging = dragging
            onDragStatusChange?.invoke(isDragging)
        }
    }

    /**
     * Computes the upper translation bounds. deltaW is half the extra width from scaleX, the
     * amount a view scaled about a centre pivot overhangs each side. Example: parent 1000, width
     * 200, scaleX 1.5 and marginRight 20 give scaledW 300, deltaW 50 and a bound of 1000-300-20+50
     * = 730. If the parent is too small, the bound is raised to baseX+deltaW so the clamp range
     * never inverts. A parent that is not a FrameLayout yields (0, 0).
     */
    private fun calculateAdjustedBoundaries(): Pair<Float, Float> {
        val parentViewGroup = parent as? FrameLayout ?: return 0f to 0f
        val parentWidth = parentViewGroup.width
        val parentHeight = parentViewGroup.height
        val scaledW = scaledWidth
        val scaledH = scaledHeight
        val deltaW = (scaledW - width) / 2f
        val deltaH = (scaledH - height) / 2f

        val maxTranslationX = parentWidth - scaledW - marginRight + deltaW
        val translationXBound = if (maxTranslationX < baseX + deltaW) baseX + deltaW else maxTranslationX

        val maxTranslationY = parentHeight - scaledH - marginBottom + deltaH
        val translationYBound = if (maxTranslationY < baseY + deltaH) baseY + deltaH else maxTranslationY

        return translationXBound to translationYBound
    }

    /**
     * The lower bound is base plus half the scaling growth; the upper bound comes from
     * calculateAdjustedBoundaries. Continuing the example with baseX 10, x is held in [60, 730],
     * so a request of 800 becomes 730.
     */
    fun clampTranslation(x: Float, y: Float): Pair<Float, Float> {
        val (maxTranslationX, maxTranslationY) = calculateAdjustedBoundaries()
        val deltaW = (scaledWidth - width).toFloat() / 2f
        val deltaH = (scaledHeight - height).toFloat() / 2f
        val minTranslationX = baseX + deltaW
        val minTranslationY = baseY + deltaH

        val finalX = MathUtils2.clamp(x, minTranslationX, maxTranslationX)
        val finalY = MathUtils2.clamp(y, minTranslationY, maxTranslationY)
        return finalX to finalY
    }

    fun notifyPositionChange(event: MotionEvent) {
        val tX = translationX
        val tY = translationY
        val w = width.toFloat()
        val h = height.toFloat()
        onPositionChangeListener?.invoke(tX, tY, w, h, event)
    }

    fun setRTL(rtl: Boolean) {
        isRtl = rtl
    }

    /**
     * Returns the sibling views in the same FrameLayout whose bounds meet this layout's board
     * bounds, skipping the layout itself.
     */
    fun getOverlappingViews(): List<View> {
        val parentGroup = parent as? FrameLayout ?: return emptyList()
        val overlapping = mutableListOf<View>()
        val myBounds = boardBounds(this)
        for (i in 0 until parentGroup.childCount) {
            val child = parentGroup.getChildAt(i)
            if (child == this) continue
            var childBounds = Rect()
            // Hit rects are in parent coordinates; shifting them by the parent's global offset
            // makes them comparable with the global rects from boardBounds. Visible draggable
            // siblings use their own board bounds instead.
            child.getHitRect(childBounds)
            val parentOffset = Point()
            parentGroup.getGlobalVisibleRect(Rect(), parentOffset)
            childBounds.offset(parentOffset.x, parentOffset.y)
            if (child is DraggableFrameLayout && child.visibility == View.VISIBLE) {
                childBounds = boardBounds(child)
            }
            if (Rect.intersects(myBounds, childBounds)) {
                overlapping.add(child)
            }
        }
        return overlapping
    }

    /**
     * When canDrag returns false, the gesture is left to FrameLayout; a null canDrag allows
     * dragging.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (canDrag?.invoke() == false) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.rawX
                touchDownY = ev.rawY
                setDragging(false)
                // This stops ancestors from taking the gesture; the down itself still falls
                // through to super, so children can receive it.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.rawX - touchDownX)
                val dy = abs(ev.rawY - touchDownY)
                // Past the slop this returns true, taking the stream from the children; later
                // events go to onTouchEvent, whose first drag move measures from the down point.
                // Example: down at 100, intercept at 115, then a move at 120 shifts the view by
                // 20.
                if (dx > touchSlop || dy > touchSlop) {
                    setDragging(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount == 2 && onScaleChange != null) {
            val helper = scaleHelper
            if (event.pointerCount >= 2) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        if (helper.initialSpan == 0f || !helper.isScaling) {
                            helper.startScale(event)
                        }
                        val span = ScaleGestureHandler.spacing(event)
                        val startSpan = helper.initialSpan
                        if (startSpan > 0f) {
                            // Scale is relative to the start of the pinch and held in [0.1, 5].
                            // Example: initialScale 1, start span 200 and span 300 give 1.5; with
                            // a previous smoothed value of 1.2, the blend gives 1.5*0.3+1.2*0.7 =
                            // 1.29.
                            var scale = MathUtils2.clamp(helper.initialScale * (span / startSpan), 0.1f, 5.0f)
                            if (!helper.hasSmoothedScale) {
                                helper.smoothedScale = scale
                                helper.hasSmoothedScale = true
                            } else {
                                // Blend with the previous value to damp jitter between move events
                                scale = scale * 0.3f + helper.smoothedScale * 0.7f
                                helper.smoothedScale = scale
                            }
                            helper.onScale?.invoke(scale)
                            return true
                        }
                    }

                    MotionEvent.ACTION_POINTER_DOWN -> {
                        if (event.pointerCount == 2) {
                            helper.startScale(event)
                            return true
                        }
                    }

                    MotionEvent.ACTION_POINTER_UP -> {
                        // Lifting one of two fingers ends the pinch: the parent may intercept
                        // again, and ScaleEndRunnable runs 100 ms later.
                        if (event.pointerCount == 2) {
                            helper.view.parent.requestDisallowInterceptTouchEvent(false)
                            HandlerHook.viewPostDelay(helper.view, ScaleEndRunnable(helper), 100L)
                            DebugLogger.d("sam.reed CUSTOM SCALE DEBUG", "Scale end")
                            return true
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        helper.view.parent.requestDisallowInterceptTouchEvent(false)
                        HandlerHook.viewPostDelay(helper.view, ScaleCancelRunnable(helper), 100L)
                        return true
                    }
                }
            }
            // Cases that didn't return, such as a move with no start span, reach FrameLayout only
            // when not scaling; the event is consumed unless FrameLayout declines it there.
            if (!scaleHelper.isScaling) {
                if (!super.onTouchEvent(event)) {
                    return false
                }
            }
            return true
        }
        // With scaling enabled, FrameLayout handles the event instead of the drag logic while a
        // pinch is active or the pointer count isn't one.
        if (onScaleChange != null && (scaleHelper.isScaling || event.pointerCount != 1)) {
            return super.onTouchEvent(event)
        } else {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        // Raw coordinates are used because translation moves the view, so
                        // view-local ones would shift with it; the summed target is clamped before
                        // it is applied.
                        val deltaX = event.rawX - touchDownX
                        val deltaY = event.rawY - touchDownY
                        val (newX, newY) = clampTranslation(translationX + deltaX, translationY + deltaY)
                        ViewAttachTracker.refresh(this)
                        translationX = newX
                        ViewAttachTracker.refresh(this)
                        translationY = newY
                        touchDownX = event.rawX
                        touchDownY = event.rawY
                        notifyPositionChange(event)
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Gesture end hands interception back to the parent and clears the drag state.
                    parent.requestDisallowInterceptTouchEvent(false)
                    setDragging(false)
                    return true
                }
            }
            // Other actions during a drag are consumed, so FrameLayout never sees them.
            if (isDragging) return true
            return super.onTouchEvent(event)
        }
    }
}
