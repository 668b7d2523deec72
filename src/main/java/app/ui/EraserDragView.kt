/*
 * Draws an overlay that fills itself with a theme color, clears a rounded hole over the target
 * rect and outlines its corners with white brackets, and turns touches into drag callbacks.
 * setTarget stores the rect, invalidates and calls updateZones, which rebuilds four corner hit
 * zones; onMeasure rebuilds them as well. onDraw works out the corner radius and bracket length
 * from the target size on every pass. onTouchEvent picks a zone on ACTION_DOWN, keeps it in
 * dragMode, and routes the later MOVE and UP events of that gesture to dragListener, with deltas
 * measured from the down point in raw screen coordinates.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

/**
 * Overlay that fills itself with a theme color, clears a rounded rect around the target
 * and outlines the target's corners.
 *
 * Touches on one of the four corner zones or inside the target are reported to the drag listener.
 */
class EraserDragView(context: Context) : DraggableView(context, null, 0) {

    /**
     * Zone chosen on ACTION_DOWN, one of the DRAG_MODE_ constants or -1 when the touch hit no
     * zone; read by the later MOVE and UP events of the same gesture.
     */
    private var dragMode = 0
    /**
     * Raw screen coordinates of the down event; every MOVE delta is measured from here, so the
     * deltas sent to the listener add up over the whole gesture rather than step by step.
     */
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f
    /**
     * Set once movement passes touchSlop and cleared only by the next ACTION_DOWN; it limits
     * onDragStart to one call per gesture and suppresses the tap on ACTION_UP.
     */
    private var isDragging = false
    /**
     * Wall-clock time of the down event, compared with CLICK_TIME_LIMIT on ACTION_UP.
     */
    private var touchDownTime = 0L

    private val strokeHolder =
        lazy {
            Paint().apply {
                style = Paint.Style.STROKE
                color = Color.WHITE
                isAntiAlias = true
            }
        }

    /**
     * Target rect in view coordinates; written by setTarget and read by updateZones, onDraw and
     * the move hit test.
     */
    val target: NormalizedRect = NormalizedRect(0)
    private val targetBounds = RectF(0f, 0f, 0f, 0f)
    /**
     * Recomputed on each onDraw: 0 normally, or a negative amount that shrinks the corner radius
     * when the target is small.
     */
    private var extraPadding = dpToPx(0)
    private val cornerRadius = dpToPx(12)
    private val strokePath = Path()
    private val eraserHolder =
        lazy {
            Paint().apply {
                isAntiAlias = true
            }
        }
    private val eraserPath = Path()

    /**
     * How far each corner zone reaches into the target from its corner; onDraw also uses it as the
     * preferred length of each outline bracket.
     */
    private val zoneExtent = dpToPx(30)
    /**
     * How far each corner zone reaches outside the target; 0 unless raised in init.
     */
    private var zoneMargin = dpToPx(0)
    /**
     * Minimum gap left between the two brackets on one edge when the target is too small for
     * full-length brackets.
     */
    private val zoneInnerMargin = dpToPx(8)
    /**
     * Bracket length below which onDraw reduces the corner radius by the shortfall.
     */
    private val innerMarginCornerThreshold = dpToPx(15)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * This zone covers the top-left corner; topZone covers top-right, rightZone bottom-right and
     * bottomZone bottom-left, as built in updateZones.
     */
    private val leftZone: NormalizedRect = NormalizedRect(0)
    private val topZone: NormalizedRect = NormalizedRect(0)
    private val rightZone: NormalizedRect = NormalizedRect(0)
    private val bottomZone: NormalizedRect = NormalizedRect(0)

    /**
     * Null when the attribute does not resolve, in which case onDraw skips the fill and only
     * clears and outlines.
     */
    private val eraserBackgroundColor: Int?

    init {
        // The CLEAR xfermode used in onDraw needs an offscreen bitmap to clear pixels to
        // transparent; a software layer gives the view one.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        eraserHolder.value.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        eraserBackgroundColor = resolveAttr(R.attr.a0k, context)

        // A setting value of 1 widens the corner zones 14 dp beyond the target; any other value
        // keeps them flush with its edges.
        val size =
            (CornerZoneMarginSetting.lazyValue.value as Number).toInt()
        if (size == 1) {
            zoneMargin = dpToPx(14)
        }
    }

    /** Paint that clears the area inside the target rect. */
    private val eraserPaint by eraserHolder

    /** Paint for the corner outline. */
    private val strokePaint by strokeHolder

    /** Same rect as [target]. */
    val targetZone: NormalizedRect
        get() = target

    /**
     * Sets the edges of the target rect, redraws and recalculates the corner zones.
     */
    fun setTarget(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        target.left = left.toDouble()
        target.top = top.toDouble()
        target.right = right.toDouble()
        target.bottom = bottom.toDouble()
        // invalidate only queues a redraw, while updateZones runs at once, so hit testing matches
        // the new rect before the next frame.
        invalidate()
        updateZones()
    }

    /**
     * Runs a 100 ms animation from 0.9 to 1.0; [onEnd] is handed to the animation listener.
     */
    fun animatePress(onEnd: () -> Unit) {
        // The same six holders go to both listeners, so the update and end callbacks share their
        // values; mode starts at 0f.
        val mode = ObjectRef<Float>()
        mode.element = 0f
        val centerX = FloatRef()
        val centerY = FloatRef()
        val dx = FloatRef()
        val dy = FloatRef()
        val animator = ValueAnimator.ofFloat(0.9f, 1.0f).apply {
            duration = 100L
            interpolator = DecelerateInterpolator()
            addUpdateListener(
                TapUpdateListener(
                    mode,
                    dx,
                    dy,
                    this@EraserDragView,
                    centerX,
                    centerY
                )
            )
            addListener(
                TapAnimationListener(
                    centerX,
                    this@EraserDragView,
                    centerY,
                    dx,
                    dy,
                    onEnd
                )
            )
            if (this.isRunning) {
                cancel()
            }
            start()
        }
    }

    /**
     * Recalculates the four corner zones around the current target rect.
     *
     * Each zone reaches [zoneMargin] outside the corner and [zoneExtent] inside it.
     */
    private fun updateZones() {
        // Example with zoneExtent at 30 px and zoneMargin 0: target (100, 100, 300, 200) gives
        // leftZone (100, 100, 130, 130) and rightZone (270, 170, 300, 200). Zones overlap when the
        // target is narrower or shorter than twice zoneExtent, and ACTION_DOWN then takes the
        // first one it tests.
        val left = target.left
        val right = target.right
        val top = target.top
        val bottom = target.bottom
        leftZone.left = left - zoneMargin.toDouble()
        leftZone.top = top - zoneMargin.toDouble()
        leftZone.right = (left + zoneExtent).toDouble()
        leftZone.bottom = (top + zoneExtent).toDouble()
        topZone.left = (right - zoneExtent).toDouble()
        topZone.top = top - zoneMargin.toDouble()
        topZone.right = (right + zoneMargin).toDouble()
        topZone.bottom = (top + zoneExtent).toDouble()
        rightZone.left = (right - zoneExtent).toDouble()
        rightZone.top = (bottom - zoneExtent).toDouble()
        rightZone.right = (right + zoneMargin).toDouble()
        rightZone.bottom = (bottom + zoneMargin).toDouble()
        bottomZone.left = left - zoneMargin.toDouble()
        bottomZone.top = (bottom - zoneExtent).toDouble()
        bottomZone.right = (left + zoneExtent).toDouble()
        bottomZone.bottom = (bottom + zoneMargin).toDouble()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = target.left.toFloat()
        val right = target.right.toFloat()
        val top = target.top.toFloat()
        val bottom = target.bottom.toFloat()
        // Each bracket would be zoneExtent long; if that leaves less than zoneInnerMargin between
        // the two brackets on an edge, both are shortened to leave exactly that gap. Example with
        // zoneExtent 30 px and zoneInnerMargin 8 px: width 50 gives a gap of -10, so innerMarginX
        // = (50 - 8) / 2 = 21.
        val expectedInnerMargin = zoneExtent
        val expectedGapX = (right - left) - expectedInnerMargin * 2.0f
        val minGap = zoneInnerMargin
        val innerMarginX =
            if (expectedGapX < minGap) (right - left - minGap) / 2.0f else expectedInnerMargin
        val expectedGapY = (bottom - top) - expectedInnerMargin * 2.0f
        val innerMarginY =
            if (expectedGapY < minGap) (bottom - top - minGap) / 2.0f else expectedInnerMargin
        // The shorter of the two lengths is used for all eight bracket arms, so brackets match on
        // every edge.
        val innerMarginRadius =
            if (innerMarginX < innerMarginY) innerMarginX else innerMarginY
        // Example with threshold 15 px and cornerRadius 12 px: a bracket length of 11 gives
        // extraPadding -4 and padding 8, while a length of 21 leaves padding at 12.
        extraPadding = if (innerMarginRadius < innerMarginCornerThreshold) {
            innerMarginRadius - innerMarginCornerThreshold
        } else {
            dpToPx(0)
        }
        // padding is both the arc radius of the outline and the corner radius of the cleared hole,
        // so the two shapes share the same rounded corners.
        val padding = extraPadding + cornerRadius

        // Each corner is its own open stroke: a line along one edge, a quarter arc, then a line
        // along the other edge, and the moveTo between corners leaves the middle of each edge
        // unstroked. Start angles 180, 270, 0 and 90 select the top-left, top-right, bottom-right
        // and bottom-left quarters.
        strokePath.reset()
        val lineStartY = top + innerMarginRadius
        val lineEndY = bottom - innerMarginRadius
        // The arc ovals are 2 × padding wide, so each quarter arc has radius padding and starts
        // exactly where the preceding lineTo ends.
        val arcCornerSize = padding * 2.0f
        val arcRight = left + arcCornerSize
        val arcBottom = top + arcCornerSize
        val lineEndX = left + innerMarginRadius
        val lineStartX = right - innerMarginRadius
        val arcTopLeftRight = right - arcCornerSize
        val arcTopLeftBottom = bottom - arcCornerSize
        strokePath.moveTo(left, lineStartY)
        strokePath.lineTo(left, top + padding)
        strokePath.arcTo(left, top, arcRight, arcBottom, 180.0f, 90.0f, true)
        strokePath.lineTo(lineEndX, top)
        strokePath.moveTo(lineStartX, top)
        strokePath.lineTo(right - padding, top)
        strokePath.arcTo(arcTopLeftRight, top, right, arcBottom, 270.0f, 90.0f, true)
        strokePath.lineTo(right, lineStartY)
        strokePath.moveTo(right, lineEndY)
        strokePath.lineTo(right, bottom - padding)
        strokePath.arcTo(arcTopLeftRight, arcTopLeftBottom, right, bottom, 0.0f, 90.0f, true)
        strokePath.lineTo(lineStartX, bottom)
        strokePath.moveTo(lineEndX, bottom)
        strokePath.lineTo(left + padding, bottom)
        strokePath.arcTo(left, arcTopLeftBottom, arcRight, bottom, 90.0f, 90.0f, true)
        strokePath.lineTo(left, lineEndY)

        // targetBounds is refreshed from target on each draw before the rounded hole is built from
        // it.
        eraserPath.reset()
        targetBounds.left = target.left.toFloat()
        targetBounds.right = target.right.toFloat()
        targetBounds.top = target.top.toFloat()
        targetBounds.bottom = target.bottom.toFloat()
        eraserPath.addRoundRect(targetBounds, padding, padding, Path.Direction.CCW)

        // Order matters: fill first, then clear the hole, then stroke, so the CLEAR paint does not
        // erase the outline.
        if (eraserBackgroundColor != null) {
            canvas.drawColor(eraserBackgroundColor)
        }

        canvas.drawPath(eraserPath, eraserPaint)
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Zones are rebuilt after measuring so they reflect the current target and zoneMargin.
        updateZones()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
                isDragging = false
                touchDownTime = System.currentTimeMillis()
                // Corner zones are tested before the target, so a point inside both a corner zone
                // and the target starts a corner drag; moving the whole target is allowed only
                // when TargetMoveSetting is not 1.
                val zone =
                    if (isInside(leftZone, event.x, event.y)) {
                        DRAG_MODE_LEFT
                    } else if (isInside(topZone, event.x, event.y)) {
                        DRAG_MODE_TOP
                    } else if (isInside(rightZone, event.x, event.y)) {
                        DRAG_MODE_RIGHT
                    } else if (isInside(bottomZone, event.x, event.y)) {
                        DRAG_MODE_BOTTOM
                    } else {
                        if (isInside(target, event.x, event.y) &&
                            (TargetMoveSetting.lazyValue.value as Number).toInt() != 1
                        ) {
                            DRAG_MODE_MOVE
                        } else {
                            -1
                        }
                    }
                dragMode = zone
                // A touch outside every zone goes to the default handling and is not claimed; any
                // hit returns true so this view receives the rest of the gesture.
                if (zone == -1) {
                    return super.onTouchEvent(event)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - touchDownRawX
                val dy = event.rawY - touchDownRawY
                // Either axis passing touchSlop starts the drag; after that isDragging stays true
                // even if the finger comes back within the slop.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    if (!isDragging) {
                        // 1 when the whole target is moved, 2 otherwise
                        if (dragMode == DRAG_MODE_MOVE) {
                            dragListener?.onDragStart(1)
                        } else {
                            dragListener?.onDragStart(2)
                        }
                    }
                    isDragging = true
                }
                // Until the slop is passed, MOVE events are consumed without reaching the
                // listener.
                if (!isDragging) {
                    return true
                }
                when (dragMode) {
                    -1 -> return super.onTouchEvent(event)
                    // Each corner fills the two of onDragMove's four delta slots that match the
                    // edges meeting at it and leaves the others at 0: top-left fills the first
                    // two, top-right the second and third, bottom-right the last two, bottom-left
                    // the first and fourth; the last argument names the zone.
                    DRAG_MODE_LEFT -> {
                        dragListener?.onDragMove(dx, dy, 0f, 0f, DRAG_MODE_LEFT)
                        return true
                    }

                    DRAG_MODE_TOP -> {
                        dragListener?.onDragMove(0f, dy, dx, 0f, DRAG_MODE_TOP)
                        return true
                    }

                    DRAG_MODE_RIGHT -> {
                        dragListener?.onDragMove(0f, 0f, dx, dy, DRAG_MODE_RIGHT)
                        return true
                    }

                    DRAG_MODE_BOTTOM -> {
                        dragListener?.onDragMove(dx, 0f, 0f, dy, DRAG_MODE_BOTTOM)
                        return true
                    }

                    DRAG_MODE_MOVE -> {
                        dragListener?.onMove(dx, dy)
                        return true
                    }

                    else -> return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap needs no slop-breaking movement and a press under 300 ms; a still press
                // held longer ends with onDragEnd instead, carrying whatever dragMode was set on
                // down, including -1.
                if (!isDragging && System.currentTimeMillis() - touchDownTime < CLICK_TIME_LIMIT) {
                    dragListener?.onTap(
                        TapPoint(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    )
                    return true
                }
                dragListener?.onDragEnd(dragMode)
                return true
            }
        }
        // Other actions, such as ACTION_CANCEL, are consumed without calling the listener.
        return true
    }

    override fun setDraggableListener(listener: DragListener?) {
        // dragListener is the field that every callback in onTouchEvent reads.
        dragListener = listener
    }

    companion object {
        private const val DRAG_MODE_MOVE = 0
        private const val DRAG_MODE_LEFT = 1
        private const val DRAG_MODE_TOP = 2
        private const val DRAG_MODE_RIGHT = 3
        private const val DRAG_MODE_BOTTOM = 4
        /**
         * Maximum down-to-up time, in milliseconds, for a still touch to count as a tap.
         */
        private const val CLICK_TIME_LIMIT = 300L

        /** Returns true if point ([x], [y]) falls inside [zone] (inclusive). */
        @JvmStatic
        fun isInside(
            zone: NormalizedRect,
            x: Float,
            y: Float
        ): Boolean {
            // Edges are inclusive, so a point on a border shared by two zones, such as x = 130
            // with leftZone ending at 130, matches whichever zone is tested first.
            val dx = x.toDouble()
            if (dx >= zone.left && dx <= zone.right) {
                val dy = y.toDouble()
                if (dy >= zone.top && dy <= zone.bottom) {
                    return true
                }
            }
            return false
        }
    }
}
