/*
 * Draws a range selector made of two rounded handle blocks with chevrons or icons, fill strips, a
 * shadowed selection box and a play head, and lets the user drag either handle or the play head
 * with touch. The positions sit in ObservableValue holders whose listeners call invalidate, so
 * every write to them leads to a fresh onDraw. onDraw paints whatever leftRect, rightRect, the
 * fill rects and selectionRect hold at that moment. onTouchEvent does nothing until start is true.
 * ACTION_DOWN picks the drag target, ACTION_MOVE writes clamped positions, and ACTION_UP/CANCEL
 * reports a 0..1 fraction through onProgressChanged and onDragUpdate.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.math.max

class RangeSliderView(context: Context) : View(context, null, 0) {
    /**
     * Called on release with the fraction from positionToPercentage for each element that was
     * being dragged.
     */
    var onProgressChanged: ((Float) -> Unit)? = null
    var onDragUpdate: (() -> Unit)? = null
    var selectChangeCallback: (() -> Unit)? = null

    /**
     * If the theme attribute does not resolve, the colour falls back to 0, which is fully
     * transparent.
     */
    val fillPaint = Paint().apply {
        this.color = AttrColorResolver.resolveColor(com.ss.android.ugc.tiktok.lite.R.attr.a11, context) ?: 0
        this.isAntiAlias = true
    }

    val chevronPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Stroke width is 2.5dp rounded to whole pixels, so the chevron lines keep an even
        // thickness.
        setStrokeWidth(PixelUtils.roundToPx(DimensionUtils.dpToPxF(2.5)).toFloat())
        color = AttrColorResolver.resolveColor(com.ss.android.ugc.tiktok.lite.R.attr.ys, context) ?: 0
    }

    val shadowPaint = Paint().apply {
        this.color = AttrColorResolver.resolveColor(com.ss.android.ugc.tiktok.lite.R.attr.e5, context) ?: 0
        this.isAntiAlias = true
        // Blur radius of 4dp with zero x and y offset, so the shadow spreads evenly on all sides
        // of the selection box.
        this.setShadowLayer(
            PixelUtils.roundToPx(DimensionUtils.dpToPxF(4)).toFloat(),
            0f,
            0f,
            AttrColorResolver.resolveColor(com.ss.android.ugc.tiktok.lite.R.attr.dw, context) ?: 0
        )
    }

    /**
     * Left and right positions are track x coordinates in pixels. ACTION_MOVE clamps them to
     * rectWidth..rectWidth + scrollWidth.
     */
    val leftPosition = ObservableValue(0f)
    val rightPosition = ObservableValue(100f)

    val handleWidth = PixelUtils.roundToPx(DimensionUtils.dpToPxF(24)).toFloat()

    /**
     * Goes up by one at the end of every gesture that started a drag, so its observers hear once
     * per completed drag.
     */
    var handleCount: Int by ObservableValue(0)
    /**
     * Width of the touch band centred on the selection box. It is 24dp, far wider than the 4dp
     * drawn play head.
     */
    val playHeadHitWidth = PixelUtils.roundToPx(DimensionUtils.dpToPxF(24)).toFloat()
    /**
     * Gate for touch handling: while false, onTouchEvent consumes events and does nothing.
     */
    var start: Boolean = false
    /**
     * Read once at construction. A later layout-direction change is not picked up.
     */
    val rtl: Boolean = context.isRTL()
    val rectWidth = PixelUtils.roundToPx(DimensionUtils.dpToPxF(16)).toFloat()
    val iconSize = PixelUtils.roundToPx(DimensionUtils.dpToPxF(18))

    internal val playHeadWidth = PixelUtils.roundToPx(DimensionUtils.dpToPxF(4)).toFloat()
    val verticalHandleHeight = PixelUtils.roundToPx(DimensionUtils.dpToPxF(2)).toFloat()

    internal var inClipMode: Boolean = false
    internal var clipped: Boolean = false

    var dragPlayHead = false
    var dragLeft = false
    /**
     * leftX and rightX hold the gap between the handle position and the finger at ACTION_DOWN, so
     * the handle keeps that gap while moving instead of jumping to the finger.
     */
    var leftX = 0f
    var dragRight = false
    var rightX = 0f

    var currentPercentage = 0f
    var scrolling: Boolean = false
    /**
     * Pixels per step. Multiplied by maxSlots, it gives the smallest allowed gap between leftPos
     * and rightPos. At 0, the only rule is that left may not pass right.
     */
    var steppingSize = 0f

    var leftRect = RectF()
    var rightRect = RectF()

    var leftFillRect = RectF()
    var rightFillRect = RectF()

    var activePointerId = -1L

    /**
     * Defaults to the current play head centre. The result is not clamped, so an x outside the
     * track gives a value below 0 or above 1.
     */
    fun positionToPercentage(adjustedPlayHeadCenterX: Float? = null): Float {
        val position = adjustedPlayHeadCenterX ?: playHeadCenterX.value
        // Maps a track x to a fraction of scrollWidth, counted from the far end in RTL. With
        // scrollWidth 300 and rectWidth 16, x = 16 gives 0.0, x = 316 gives 1.0 and x = 166 gives
        // 0.5 in LTR. In RTL the same x values give 1.0, 0.0 and 0.5.
        return (if (rtl) scrollWidth - position + rectWidth else position - rectWidth) / scrollWidth
    }

    val playHeadCenterX = ObservableValue(0f)
    val selectionRect =
        ObservableValue(RectF(0f, 0f, 0f, 0f))

    /**
     * Puts the play head's left edge against the left handle. With leftRect.right 100 and
     * playHeadWidth 4, the centre becomes 102.
     */
    val playHeadToLeft: () -> Unit = {
        playHeadCenterX(leftRect.right + playHeadWidth / 2)
    }

    /**
     * Mirror of playHeadToLeft: the play head's right edge touches rightRect.left.
     */
    val playHeadToRight: () -> Unit = {
        playHeadCenterX(rightRect.left - playHeadWidth / 2)
    }

    /**
     * Acts only during a handle drag. For the right handle, it uses rightRect.right in LTR and
     * rightRect.left in RTL.
     */
    val playHeadToStart: () -> Unit = {
        if (dragLeft) {
            playHeadCenterX(leftRect.right + playHeadWidth / 2)
        } else if (dragRight) {
            playHeadCenterX(if (rtl) rightRect.left else rightRect.right)
        }
    }

    /**
     * Inclusive at both ends of the current left..right positions.
     */
    val withinRange: (Float) -> Boolean = {
        it in leftPosition.value..rightPosition.value
    }
    /**
     * Eight radii are x/y pairs for the corners, clockwise from top-left, as Path.addRoundRect
     * expects.
     */
    val selectionRadii =
        run {
            val rad = PixelUtils.roundToPx(DimensionUtils.dpToPxF(4)).toFloat()
            floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad)
        }
    /**
     * Rounds only the outer top-left and bottom-left corners. rightRectRadii rounds the outer
     * right corners, so the two blocks read as one bracket.
     */
    val leftRectRadii =
        run {
            val rad = PixelUtils.roundToPx(DimensionUtils.dpToPxF(6)).toFloat()
            floatArrayOf(rad, rad, 0f, 0f, 0f, 0f, rad, rad)
        }

    val rightRectRadii =
        run {
            val rad = PixelUtils.roundToPx(DimensionUtils.dpToPxF(6)).toFloat()
            floatArrayOf(0f, 0f, rad, rad, rad, rad, 0f, 0f)
        }

    /**
     * Paths are reused and reset on each draw, which avoids allocating in onDraw.
     */
    val leftPath = Path()
    val rightPath = Path()
    val selectionPath = Path()

    // Minimum number of steps kept between the two handles
    val maxSlots = 10

    /**
     * The icon drawables are drawn only in RTL. In LTR, drawChevron strokes the arrows instead.
     */
    val leftIcon: TuxIconDrawable = IconDrawableBuilder().apply {
        height = iconSize
        width = iconSize
        resId = R.raw.icon_chevron_left_obtuse_fill_ltr
        colorId = com.ss.android.ugc.tiktok.lite.R.attr.ys
    }.build(context)
    val rightIcon: TuxIconDrawable = IconDrawableBuilder().apply {
        height = iconSize
        width = iconSize
        resId = R.raw.icon_chevron_right_obtuse_fill_ltr
        colorId = com.ss.android.ugc.tiktok.lite.R.attr.ys
    }.build(context)

    /**
     * Based on screen width, not on the view's own width. For example, a 1080px screen at density
     * 3 gives 1080 - 96 - 2 * 48 = 888.
     */
    val scrollWidth = ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(32f).toInt() - rectWidth * 2
    init {
        leftPosition.listeners().add {
            invalidate()
        }
        rightPosition.listeners().add {
            invalidate()
        }
        playHeadCenterX.listeners().add {
            invalidate()
        }
    }

    /**
     * Paint order matters: handle blocks and fill strips go first, then the shadowed selection
     * box, and the arrows go last so they sit on top of the blocks.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        leftPath.reset()
        leftPath.addRoundRect(leftRect, leftRectRadii, Path.Direction.CW)
        canvas.drawPath(leftPath, fillPaint)
        rightPath.reset()
        rightPath.addRoundRect(rightRect, rightRectRadii, Path.Direction.CW)
        canvas.drawPath(rightPath, fillPaint)

        canvas.drawRect(leftFillRect, fillPaint)
        canvas.drawRect(rightFillRect, fillPaint)

        selectionPath.reset()
        selectionPath.addRoundRect(selectionRect.value, selectionRadii, Path.Direction.CW)
        canvas.drawPath(selectionPath, shadowPaint)

        // Bounds are set in both directions. context.rtl chooses which of the two drawables is
        // placed on leftRect.
        layoutIcon(
            leftRect,
            context.rtl(
                ltr = leftIcon,
                rtl = rightIcon
            ) as Drawable?,
            isLeft = true
        )

        layoutIcon(
            rightRect,
            context.rtl(
                ltr = rightIcon,
                rtl = leftIcon
            ) as Drawable?,
            isLeft = false
        )

        if (rtl) {
            leftIcon.draw(canvas)
            rightIcon.draw(canvas)
        } else {
            drawChevron(this, canvas, leftRect, forward = false)
            drawChevron(this, canvas, rightRect, forward = true)
        }
    }

    /**
     * Centres a square of iconSize on the handle, leaving out a strip verticalHandleHeight wide at
     * the handle's outer edge. For a left rect 0..48 with that height 6, centreX is 27, so the
     * icon leans toward the selection.
     */
    fun layoutIcon(
        rect: RectF,
        icon: Drawable?,
        isLeft: Boolean,
    ) {
        val centerY = rect.top + (rect.bottom - rect.top) / 2
        val centerX = if (isLeft) {
            verticalHandleHeight + rect.left + (rect.right - (rect.left + verticalHandleHeight)) / 2
        } else {
            rect.left + (rect.right - verticalHandleHeight - rect.left) / 2
        }

        icon?.setBounds(
            (centerX - iconSize / 2).toInt(),
            (centerY - iconSize / 2).toInt(),
            (centerX + iconSize / 2).toInt(),
            (centerY + iconSize / 2).toInt()
        )
    }

    /**
     * These are whole pixels, so drawChevron halves dx with 2f to keep the fraction.
     */
    val chevronWidth = PixelUtils.roundToPx(DimensionUtils.dpToPxF(4))
    val chevronHeight = PixelUtils.roundToPx(DimensionUtils.dpToPxF(14))

    companion object {
        @JvmStatic
        fun drawChevron(view: RangeSliderView, canvas: Canvas, rect: RectF, forward: Boolean) {
            val dx = view.chevronWidth
            val dy = view.chevronHeight
            val marginX = rect.width() / 2 - dx / 2f
            val marginY = rect.height() / 2 - dy / 2f
            var startX: Float
            var stopX: Float
            val startY: Float = rect.top + marginY
            val stopY: Float = rect.bottom - marginY
            val centerY = (startY + stopY) / 2

            val topY = centerY - 1 * (stopY - startY) / 2f
            val bottomY = centerY + 1 * (stopY - startY) / 2f

            if (forward) {
                startX = rect.left + marginX
                stopX = rect.right - marginX
            } else {
                startX = rect.right - marginX
                stopX = rect.left + marginX
            }

            canvas.drawLine(startX, topY, stopX, centerY, view.chevronPaint)
            canvas.drawLine(stopX, centerY, startX, bottomY, view.chevronPaint)
        }
    }

    /**
     * rectType reshapes the hit box. For "playHead", x is narrowed to a playHeadHitWidth band
     * around the rect's centre; rect 100..300 with band 72 gives 164..236. For "left", only the
     * rightmost handleWidth is kept, floored at 0. For "right", only the leftmost handleWidth is
     * kept. Both handle types are grown by verticalHandleHeight above and below. Any other string
     * tests the rect unchanged. All bounds are inclusive.
     */
    fun hitTest(
        rectF: RectF,
        x: Float,
        y: Float,
        rectType: String,
    ): Boolean {
        var left = rectF.left
        var right = rectF.right
        var top = rectF.top
        var bottom = rectF.bottom
        when (rectType) {
            "playHead" -> {
                val center = left + ((right - left) / 2)
                right = (playHeadHitWidth / 2) + center
                left = center - (playHeadHitWidth / 2)
            }

            "left" -> {
                left = max(a = 0f, b = right - handleWidth)
                top -= verticalHandleHeight
                bottom += verticalHandleHeight
            }

            "right" -> {
                right = left + handleWidth
                top -= verticalHandleHeight
                bottom += verticalHandleHeight
            }
        }

        return (left <= x) && (x <= right) && (top <= y) && (y <= bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!start) return true

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch counts as a play-head hit if it falls in the band at the selection's
                // centre, or anywhere in x between the inner edges of the two handles.
                val hitPlayhead =
                    selectionRect.value.let {
                        hitTest(
                            it,
                            event.x,
                            event.y,
                            "playHead"
                        )
                    } || leftRect.right <= event.x && event.x <= rightRect.left

                dragPlayHead = hitPlayhead

                // Left is tested only when the play head missed. Right is tested only when left
                // missed.
                dragLeft = !hitPlayhead && hitTest(leftRect, event.x, event.y, "left")
                dragRight = !dragLeft && hitTest(rightRect, event.x, event.y, "right")

                if (dragLeft || dragRight || dragPlayHead) {
                    scrolling = true
                    // The play head jumps to the finger, held inside the inner edges of the
                    // handles.
                    if (dragPlayHead) {
                        if (event.x < leftRect.right)
                            playHeadCenterX(leftRect.right + playHeadWidth / 2)
                        else if (event.x > rightRect.left)
                            playHeadCenterX(rightRect.left - playHeadWidth / 2)
                        else {
                            playHeadCenterX(event.x)
                        }
                    }

                    if (dragLeft) {
                        leftX = leftPosition.value - event.x
                    } else if (dragRight) {
                        rightX = rightPosition.value - event.x
                    }

                    onDragUpdate?.invoke()
                    // Stops a scrolling parent from taking over the gesture while dragging.
                    getParent().requestDisallowInterceptTouchEvent(true)
                    return true
                }

                // Returning false from ACTION_DOWN means this view receives no further events of
                // that gesture.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (scrolling) {
                    // Starts from the stored values and replaces only the one being dragged.
                    var leftPos = leftPosition.value
                    var rightPos = rightPosition.value

                    if (dragLeft)
                        leftPos = leftX + event.x

                    if (dragRight)
                        rightPos = rightX + event.x

                    // Checked before clamping. A move that would shrink the gap below steppingSize
                    // * maxSlots is dropped whole. With steppingSize 8, left 100 and right 170:
                    // 100 + 80 > 170, so nothing changes.
                    if (leftPos + (steppingSize * maxSlots) > rightPos) {
                        return true
                    }

                    if (leftPos < rectWidth) {
                        leftPos = rectWidth
                    }

                    if (rightPos > rectWidth + scrollWidth) {
                        rightPos = rectWidth + scrollWidth
                    }
                    // Each handle move also snaps the play head to that handle's inner edge, using
                    // the rects rather than the new position.
                    if (dragLeft) {
                        leftPosition(leftPos)
                        playHeadToLeft()
                        return true
                    } else if (dragRight) {
                        rightPosition(rightPos)
                        playHeadToRight()
                        return true
                    } else if (dragPlayHead) {
                        // Outside leftPos..rightPos, the play head stays where it was last put.
                        if (event.x in leftPos..rightPos) {
                            playHeadCenterX(event.x)
                        }
                        return true
                    }
                    return true
                }
            }

            // The offsets are reset even when no drag was active.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                leftX = 0f
                rightX = 0f
                if (scrolling) {
                    handleCount++
                    if (dragRight) {
                        // Reports the handle's inner edge (rightRect.left, leftRect.right) rather
                        // than its position value. Each set flag fires its own pair of callbacks.
                        onProgressChanged?.invoke(positionToPercentage(rightRect.left))
                        onDragUpdate?.invoke()
                    }
                    if (dragLeft) {
                        onProgressChanged?.invoke(positionToPercentage(leftRect.right))
                        onDragUpdate?.invoke()
                    }
                    if (dragPlayHead) {
                        onProgressChanged?.invoke(positionToPercentage())
                        onDragUpdate?.invoke()
                    }
                }
                scrolling = false
                getParent().requestDisallowInterceptTouchEvent(false)
            }
        }
        // Reached by ACTION_MOVE with no drag, by ACTION_UP/CANCEL, and by other actions.
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // On API 29 and later, the whole view is kept out of system edge gestures, so drags that
        // start near the screen edge reach the handles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            systemGestureExclusionRects = Collections.singletonList(Rect(0, 0, w, h))
    }

}
