/*
 * Custom layout that paints a rounded speech-bubble background behind its children, with optional
 * small tails at the lower left or right corner. Shape and colours are held in fields set through
 * setters, setUI's BubbleConfig builder or showAt's presets. dispatchDraw rebuilds the path from
 * those fields on every draw and paints it before the children. The touch dispatcher records the
 * last down position so BubbleOverlay callers can read it through getClickX and getClickY. showAt
 * resets corner and tail state on each call, so its presets do not accumulate.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.functions.Function1

/**
 * 气泡视图
 */
class ChatBubbleView(
    context: Context
) : NimbleLayout(context, null, 0), BubbleOverlay {

    /**
     * Starts transparent (see init), so drawType 0 shows no visible background until
     * setBackgroundDrawColor or setUI supplies a colour.
     */
    private val fillPaint = Paint()
    /**
     * Configured as a 1px antialiased stroke only by setStrokeDrawColor; drawType 1 and 2 draw
     * with it as left there.
     */
    private val strokePaint = Paint()
    /**
     * Created on first use and drawn over the bubble only while hasHighLight is true.
     */
    private val highLightPaint by LazyFactory.lazyValue { Paint() }
    private val bubblePath = Path()
    /**
     * Selects the paint in dispatchDraw: 0 is fill, 1 is stroke, and 2 is fill then stroke. Any
     * other value draws no bubble body, though the highlight and children are still drawn.
     */
    private var drawType: Int = 0

    /**
     * Corner radii in px, each 20dp by default. showAt restores these defaults before applying its
     * preset, and clampRadius limits them at draw time.
     */
    private var topLeftRadius: Float = 20f.dpToPx()
    private var topRightRadius: Float = 20f.dpToPx()
    private var bottomRightRadius: Float = 20f.dpToPx()
    private var bottomLeftRadius: Float = 20f.dpToPx()

    /**
     * View-local coordinates of the last ACTION_DOWN, written by dispatchTouchEvent.
     */
    private var clickX: Float = 0f
    private var clickY: Float = 0f

    // 是否绘制左下方三角
    private var hasLeftTail: Boolean = false
    // 是否绘制右下方三角
    private var hasRightTail: Boolean = false
    /**
     * Inset in px applied to all four sides of the bubble path. With the default of 1, the 1px
     * stroke, centred on the path, stays within the view.
     */
    private var indentation =  1f
    private var hasHighLight = false

    /**
     * Set only by showAt types 1 and 2. Like a tail, these flags reserve the 4dp side inset in
     * dispatchDraw, but they draw no tail.
     */
    private var hasLeftPadding: Boolean = false
    private var hasRightPadding: Boolean = false
    init {
        fillPaint.isAntiAlias = true
        fillPaint.color = Color.TRANSPARENT
        minimumWidth = 44f.dpToPx().dpToIntPx()
    }

    override fun getClickX(): Float = clickX

    override fun getClickY(): Float = clickY

    fun getDrawType(): Int = drawType

    fun getHasLeftTail(): Boolean = hasLeftTail

    fun getHasRightTail(): Boolean = hasRightTail

    fun getIndentation(): Float = indentation

    fun setEnableGradientEffect(enable: Boolean) {
    }

    /**
     * Forces STROKE style, a 1px width and antialiasing on every call, so only the colour varies
     * between calls.
     */
    fun setStrokeDrawColor(color: Int) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = color
        strokePaint.strokeWidth = 1f
        strokePaint.isAntiAlias = true
    }

    override fun setHasLeftTail(leftTail: Boolean) {
        this.hasLeftTail = leftTail
    }

    fun setHasRightTail(rightTail: Boolean) {
        this.hasRightTail = rightTail
    }

    fun setDrawType(drawType: Int) {
        this.drawType = drawType
    }

    fun setIndentation(indentation: Float) {
        this.indentation = indentation
    }

    override fun setBackgroundDrawColor(color: Int) {
        fillPaint.color = color
    }

    override fun setCornerRadius(cornerRadius: Float) {
        setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    /**
     * A null argument leaves that corner unchanged, so callers can update single corners;
     * setCornerRadius passes the same value for all four.
     */
    override fun setCornerRadii(
        topLeftRadius: Float?,
        topRightRadius: Float?,
        bottomRightRadius: Float?,
        bottomLeftRadius: Float?
    ) {
        if (topLeftRadius != null) {
            this.topLeftRadius = topLeftRadius
        }
        if (topRightRadius != null) {
            this.topRightRadius = topRightRadius
        }
        if (bottomRightRadius != null) {
            this.bottomRightRadius = bottomRightRadius
        }
        if (bottomLeftRadius != null) {
            this.bottomLeftRadius = bottomLeftRadius
        }
    }

    fun setClickX(clickX: Float) {
        this.clickX = clickX
    }

    fun setClickY(clickY: Float) {
        this.clickY = clickY
    }

    fun setHighLightDrawColor(color: Int) {
        highLightPaint.color = color
    }

    /**
     * Caps a radius at half the measured height minus 1px, so a top and bottom arc on the same
     * side fit the inset height. For example, at measuredHeight 60 the cap is 29, so a 52.5px
     * radius draws as 29, and two arcs span 58 = 60 − 2·1. Width is not considered, and there is
     * no lower bound.
     */
    private fun clampRadius(radius: Float): Float {
        val maxRadius = measuredHeight / 2f - 1f
        return if (radius > maxRadius) maxRadius else radius
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Reserves a 4dp inset on a side that has a tail or side padding, because the tail is
        // drawn outside left/right into that space.
        val paddingLeft = if (hasLeftTail || hasLeftPadding) {
            4f.dpToPx()
        } else {
            0f
        }
        val paddingRight = if (hasRightTail || hasRightPadding) {
            4f.dpToPx()
        } else {
            0f
        }
        // Bubble rectangle in px from the measured size, while the RTL pivot below uses width and
        // height.
        val top = indentation
        val bottom = measuredHeight - indentation
        val left = indentation + paddingLeft
        val right = measuredWidth - indentation - paddingRight
        val tlRadius = clampRadius(topLeftRadius)
        val trRadius = clampRadius(topRightRadius)
        val brRadius = clampRadius(bottomRightRadius)
        val blRadius = clampRadius(bottomLeftRadius)

        // The path is rebuilt on each draw, clockwise from just right of the top-left corner. It
        // runs along the top edge, through the top-right arc from 270°, down the right edge, then
        // the bottom-right arc or tail. It continues along the bottom edge, the bottom-left arc or
        // tail, up the left edge, and through the top-left arc back to the start.
        bubblePath.reset()
        bubblePath.moveTo(left + tlRadius, top)
        bubblePath.lineTo(right - trRadius, top)
        bubblePath.arcTo(RectF(right - 2 * trRadius, top, right, top + 2 * trRadius), 270f, 90f)
        // A right tail replaces the bottom-right arc. The edge runs straight down to 9dp above the
        // bottom, then bulges out to 1.7dp and then 3.1dp past right. It rounds at 4dp past right
        // and 2dp above the bottom, and ends 2dp past right on the bottom line, where the bottom
        // edge continues.
        if (hasRightTail) {
            bubblePath.lineTo(right, bottom - 9f.dpToPx().dpToIntPx())
            bubblePath.cubicTo(
                right + 1f.dpToPx().dpToIntPx(), bottom - 5f.dpToPx().dpToIntPx(),
                right + 1.7f.dpToPx().dpToIntPx(), bottom - 5f.dpToPx().dpToIntPx(),
                right + 1.7f.dpToPx().dpToIntPx(), bottom - 5f.dpToPx().dpToIntPx()
            )
            bubblePath.lineTo(right + 3.1f.dpToPx().dpToIntPx(), bottom - 3.7f.dpToPx().dpToIntPx())
            bubblePath.cubicTo(
                right + 4f.dpToPx().dpToIntPx(), bottom - 3.7f.dpToPx().dpToIntPx(),
                right + 4f.dpToPx().dpToIntPx(), bottom - 2f.dpToPx().dpToIntPx(),
                right + 4f.dpToPx().dpToIntPx(), bottom - 2f.dpToPx().dpToIntPx()
            )
            bubblePath.cubicTo(
                right + 4f.dpToPx().dpToIntPx(), bottom,
                right + 2f.dpToPx().dpToIntPx(), bottom,
                right + 2f.dpToPx().dpToIntPx(), bottom
            )
        } else {
            // Without a tail, the corner is a 90° arc that starts at 0° (the right side) inside a
            // 2·radius square at the bottom-right.
            bubblePath.lineTo(right, bottom - brRadius)
            bubblePath.arcTo(
                RectF(
                    right - 2 * brRadius,
                    bottom - 2 * brRadius,
                    right,
                    bottom
                ), 0f, 90f
            )
        }

        // The left tail mirrors the right one in reverse order, because the path now travels right
        // to left along the bottom and then up.
        if (hasLeftTail) {
            bubblePath.lineTo(left - 2f.dpToPx().dpToIntPx(), bottom)
            bubblePath.cubicTo(
                left - 4f.dpToPx().dpToIntPx(), bottom,
                left - 4f.dpToPx().dpToIntPx(), bottom - 2f.dpToPx().dpToIntPx(),
                left - 4f.dpToPx().dpToIntPx(), bottom - 2f.dpToPx().dpToIntPx()
            )
            bubblePath.cubicTo(
                left - 4f.dpToPx().dpToIntPx(), bottom - 3.7f.dpToPx().dpToIntPx(),
                left - 3.1f.dpToPx().dpToIntPx(), bottom - 3.7f.dpToPx().dpToIntPx(),
                left - 3.1f.dpToPx().dpToIntPx(), bottom - 3.7f.dpToPx().dpToIntPx()
            )
            bubblePath.lineTo(left - 1.7f.dpToPx().dpToIntPx(), bottom - 5f.dpToPx().dpToIntPx())
            bubblePath.cubicTo(
                left, bottom - 7f.dpToPx().dpToIntPx(),
                left, bottom - 9f.dpToPx().dpToIntPx(),
                left, bottom - 9f.dpToPx().dpToIntPx()
            )
        } else {
            // Arc from 90° (the bottom) sweeping to 180° (the left side) in the bottom-left
            // 2·radius square.
            bubblePath.lineTo(left + blRadius, bottom)
            bubblePath.arcTo(
                RectF(
                    left,
                    bottom - 2 * blRadius,
                    left + 2 * blRadius,
                    bottom
                ), 90f, 90f
            )
        }
        // The top-left arc ends at (left + tlRadius, top), which is the start point, so the
        // outline is continuous without close().
        bubblePath.lineTo(left, top + tlRadius)
        bubblePath.arcTo(
            RectF(left, top, left + 2 * tlRadius, top + 2 * tlRadius),
            180f, 90f
        )
        // save/restore confine the RTL mirror to the bubble. restore runs before
        // super.dispatchDraw, so children are drawn unmirrored and on top of the bubble.
        canvas.save()
        // RTL 时水平镜像翻转
        if (RtlUtils.isRtl()) {
            // Mirrors about the vertical centre line, so a right tail appears on the left in RTL.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        when (drawType) {
            1 -> canvas.drawPath(bubblePath, strokePaint)
            0 -> canvas.drawPath(bubblePath, fillPaint)
            2 -> {
                canvas.drawPath(bubblePath, fillPaint)
                canvas.drawPath(bubblePath, strokePaint)
            }
        }
        // The highlight paint is drawn over the body after the fill and stroke, only when the last
        // setUI call supplied a highlightColor.
        if (hasHighLight) {
            canvas.drawPath(bubblePath, highLightPaint)
        }
        canvas.restore()
        super.dispatchDraw(canvas)
    }


    /**
     * Records the down position and always defers to the default dispatch, so touch handling and
     * its return value are unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    setClickX(ev.x)
                    setClickY(ev.y)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun getLocationInWindow(location: IntArray) {
        super.getLocationInWindow(location)
    }

    /**
     * Builds a fresh BubbleConfig, lets the caller fill it, then applies only its non-null fields.
     * Order matters: radiusRect is applied after radius and paddingRect after padding, so the
     * per-side values win when both are set. A null highlightColor turns the highlight off on
     * every call. The method ends with invalidate so the new shape and colours are drawn.
     */
    override fun setUI(builder: Function1<BubbleConfig, Unit>) {
        val drawerConfig = BubbleConfig(0)
        builder.invoke(drawerConfig)
        drawerConfig.drawType?.let {
            drawType = it
        }

        drawerConfig.radius?.let {
            setCornerRadius(it)
        }
        drawerConfig.radiusRect?.let {
            setCornerRadii(it.topLeft, it.topRight, it.bottomRight, it.bottomLeft)
        }
        drawerConfig.strokeColor?.let {
            setStrokeDrawColor(it)
        }
        drawerConfig.backgroundColor?.let {
            setBackgroundDrawColor(it)
        }
        drawerConfig.highlightColor?.let {
            hasHighLight = true
            setHighLightDrawColor(it)
        } ?: run {
            hasHighLight = false
        }

        // Edits the existing layoutParams in place, so they must already be set. It then notifies
        // LayoutHook and reassigns the params so the view requests a new layout.
        drawerConfig.bubbleWidth?.let {
            val params = layoutParams
            params.width = it
            LayoutHook.onSetLayoutParams(this)
            layoutParams = params
        }
        drawerConfig.bubbleHeight?.let {
            val params = layoutParams
            params.height = it
            LayoutHook.onSetLayoutParams(this)
            layoutParams = params
        }

        drawerConfig.marginRect?.let {
            applyMargins(it.left, it.top, it.right, it.bottom)
        }
        drawerConfig.padding?.let {
            applyPadding(it, it, it, it)
        }
        drawerConfig.paddingRect?.let {
            applyPadding(it.left, it.top, it.right, it.bottom)
        }
        drawerConfig.indentation?.let {
            indentation = it
        }
        invalidate()
    }

    /**
     * Applies one of four presets after resetting the radii to 20dp and clearing the tail and
     * side-padding flags. It sets addTarget's top and bottom padding from dp arguments, or from
     * preset defaults when they are null, and keeps addTarget's left and right padding. An unknown
     * showPointType keeps the reset shape and leaves addTarget's padding untouched.
     */
    override fun showAt(
        showPointType: Int,
        leftPadding: Boolean,
        rightPadding: Boolean,
        addTarget: View?,
        targetPadding: Float?,
        targetPadding2: Float?,
        parentMarginTop: Float?,
        parentMarginBottom: Float?,
        showLongClick: Boolean
    ) {
        topLeftRadius = 20f.dpToPx()
        topRightRadius = 20f.dpToPx()
        bottomLeftRadius = 20f.dpToPx()
        bottomRightRadius = 20f.dpToPx()
        setHasLeftTail(false)
        hasRightTail = false
        hasLeftPadding = false
        hasRightPadding = false
        when (showPointType) {
            // Type 0: all corners stay at 20dp. A tail appears on a requested side only when
            // showLongClick is true. Target padding defaults to 8dp at top and bottom.
            0 -> {
                if (leftPadding && showLongClick) {
                    setHasLeftTail(true)
                }
                if (rightPadding && showLongClick) {
                    hasRightTail = true
                }
                addTarget?.setPadding(
                    addTarget.paddingLeft,
                    if (targetPadding != null)
                        targetPadding.dpToPx().dpToIntPx()
                    else 8f.dpToPx().dpToIntPx()
                    , //top
                    addTarget.paddingRight,
                    if (targetPadding2 != null)
                        targetPadding2.dpToPx().dpToIntPx()
                    else 8f.dpToPx().dpToIntPx()// bottom
                )
            }

            // Type 1: adds side padding without a tail and makes the bottom corner on that side
            // 5dp. Target padding defaults to 8dp at top and 3dp at bottom.
            1 -> {
                if (leftPadding) {
                    hasLeftPadding = true
                    bottomLeftRadius = 5f.dpToPx()
                }
                if (rightPadding) {
                    hasRightPadding = true
                    bottomRightRadius = 5f.dpToPx()
                }
                addTarget?.setPadding(
                    addTarget.paddingLeft,
                    if (targetPadding != null)
                        targetPadding.dpToPx().dpToIntPx()
                    else 8f.dpToPx().dpToIntPx(),
                    addTarget.paddingRight,
                    if (targetPadding2 != null)
                        targetPadding2.dpToPx().dpToIntPx()
                    else 3f.dpToPx().dpToIntPx()
                )
            }

            // Type 2: like type 1, but both corners on the requested side become 5dp. Target
            // padding defaults to 3dp at top and bottom.
            2 -> {
                if (leftPadding) {
                    hasLeftPadding = true
                    topLeftRadius = 5f.dpToPx()
                    bottomLeftRadius = 5f.dpToPx()
                }
                if (rightPadding) {
                    hasRightPadding = true
                    topRightRadius = 5f.dpToPx()
                    bottomRightRadius = 5f.dpToPx()
                }
                addTarget?.setPadding(
                    addTarget.paddingLeft,
                    if (targetPadding != null)
                        targetPadding.dpToPx().dpToIntPx()
                    else 3f.dpToPx().dpToIntPx(),
                    addTarget.paddingRight,
                    if (targetPadding2 != null)
                        targetPadding2.dpToPx().dpToIntPx()
                    else 3f.dpToPx().dpToIntPx()
                )
            }

            // Type 3: both corners on a requested side become 5dp, and no side-padding flag is
            // set. A tail, which also reserves the side inset, is added only when showLongClick is
            // true. Target padding defaults to 3dp at top and 8dp at bottom.
            3 -> {
                if (leftPadding) {
                    topLeftRadius = 5f.dpToPx()
                    bottomLeftRadius = 5f.dpToPx()
                    if (showLongClick) {
                        setHasLeftTail(true)
                    }
                }
                if (rightPadding) {
                    topRightRadius = 5f.dpToPx()
                    bottomRightRadius = 5f.dpToPx()
                    if (showLongClick) {
                        hasRightTail = true
                    }
                }
                addTarget?.setPadding(
                    addTarget.paddingLeft,
                    if (targetPadding != null)
                        targetPadding.dpToPx().dpToIntPx()
                    else 3f.dpToPx().dpToIntPx(),
                    addTarget.paddingRight,
                    if (targetPadding2 != null)
                        targetPadding2.dpToPx().dpToIntPx()
                    else 8f.dpToPx().dpToIntPx()
                )
            }
        }

        // Margins change only if at least one parent margin is given. A missing one keeps the
        // current MarginLayoutParams value, or 0 if the params are not MarginLayoutParams, and
        // start and end margins are kept. For example, parentMarginTop 4 with a null bottom sets
        // the top margin from 4dp and leaves bottomMargin as it was.
        if (parentMarginTop != null || parentMarginBottom != null) {
            val top = parentMarginTop?.dpToPx()?.dpToIntPx() ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val bottom = parentMarginBottom?.dpToPx()?.dpToIntPx() ?: (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            applyMargins(
                start = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                top = top,
                end = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
                bottom = bottom
            )
        }
    }
}
