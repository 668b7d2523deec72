/*
 * Draws a draggable detection box: a red, shadowed outline inset from the view edges, a white
 * square centred inside it, and two labels built from a YoloResult. updateBounds records the box's
 * size and position, and on its first call only it fixes sizeScale from the container width.
 * onDraw divides the live view width by that scale to size the inner square, so the square follows
 * later resizes. Assigning result rebuilds both labels but does not invalidate, so they appear on
 * the next draw.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import java.text.DecimalFormat

import kotlin.Pair

class DetectionBoxView(
    context: Context,
) : DraggableView(context, null, 0) {

    var viewWidth = 0f
    var viewHeight = 0f
    var initialX = 0f
    var initialY = 0f
    var sizeScale = 0f

    val strokePath = Path()

    val fakePath = Path()

    val strokeRect = RectF(0f, 0f, 0f, 0f)

    val fakeRect = RectF(0f, 0f, 0f, 0f)

    val cornerRadius = 0.dpToPx()

    /**
     * Each paint is held behind a delegate and read through a private property; strokePaint is
     * first read in init, where its shadow is added.
     */
    val strokePaintLazy = lazyFactory {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            alpha = 255
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            color = Color.RED
            strokeWidth = 1.dpToPx()
        }
    }
    private val strokePaint by strokePaintLazy

    val fakePaintLazy = lazyFactory {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            alpha = 255
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 1.dpToPx()
        }
    }
    private val fakePaint by fakePaintLazy

    val textPaintLazy = lazyFactory {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            alpha = 255
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = 9.dpToPx()
        }
    }

    private val textPaint by textPaintLazy

    val textPaint2Lazy = lazyFactory {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            alpha = 255
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = 9.dpToPx()
        }
    }

    private val textPaint2 by textPaint2Lazy

    var topLabel = "test"

    var bottomLabel = ""

    init {
        strokePaint.setShadowLayer(2f, 1f, 1f, Color.BLACK)
    }

    fun getInitialPosition(): Pair<Float, Float> {
        return Pair(initialX, initialY)
    }

    fun updateBounds(width: Float, height: Float, x: Float, y: Float, containerWidth: Int?) {
        viewWidth = width
        viewHeight = height
        initialX = x
        initialY = y
        // sizeScale is set only while it is still 0, so later calls move or resize the box without
        // changing it. Example: width 540 in a 1080-wide container gives 540 / (1080 / 4) = 2.
        if (sizeScale == 0f) {
            val screenWidth = containerWidth ?: ScreenUtils.screenWidth(context)
            sizeScale = width / (screenWidth / 4f)
        }
    }

    fun getInitialSize(): Pair<Float, Float> {
        return Pair(viewWidth, viewHeight)
    }

    /**
     * Example: score 0.873, iou -1 and lastIou 0.5 give topLabel "[score]0.87" and bottomLabel
     * "[iou]0.50"; a negative iou or lastIou leaves that value out.
     */
    var result = YoloResult(NormalizedRect(0), 0f)
        set(value) {
            field = value
            val df = DecimalFormat("0.00")
            topLabel = "[score]" + df.format(value.score)

            // A non-negative iou replaces the score text, so the top label shows either the score
            // or the iou, never both.
            if (value.iou >= 0) {
                topLabel = "[iou]" + df.format(value.iou)
            }
            bottomLabel = ""
            if (value.lastIou >= 0) {
                bottomLabel = "[iou]" + df.format(value.lastIou)
            }
        }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val strokeLeft = 1.dpToPx()
        // The right and bottom edges are the view size minus one more stroke unit, so the outline
        // is inset by 1.dpToPx() on every side.
        val strokeRight = width + strokeLeft - 1.dpToPx() * 2
        val strokeTop = 1.dpToPx()
        val strokeBottom = height + strokeTop - 2 * 1.dpToPx()
        run {
            strokePath.reset()
            strokeRect.left = strokeLeft
            strokeRect.right = strokeRight
            strokeRect.top = strokeTop
            strokeRect.bottom = strokeBottom
            strokePath.addRoundRect(strokeRect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.drawPath(strokePath, strokePaint)
        }
        run {
            fakePath.reset()
            // With sizeScale 2 and the view still 540 wide, the square is 270 on each side, a
            // quarter of the 1080 container; if the view grows to 1080, the square grows to 540.
            val fakeWidth = width / sizeScale
            val fakeHeight = fakeWidth
            fakeRect.left = width / 2f - fakeWidth * 0.5f
            fakeRect.top = height / 2f - fakeHeight * 0.5f
            fakeRect.right = width / 2f + fakeWidth * 0.5f
            fakeRect.bottom = height / 2f + fakeHeight * 0.5f
            fakePath.addRoundRect(fakeRect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.drawPath(fakePath, fakePaint)
        }
        // topLabel's baseline sits 2.dpToPx() above the outline's bottom edge, inside the box;
        // bottomLabel's baseline sits the same distance above the outline's top edge, outside it.
        canvas.drawText(topLabel, strokeRect.left + 2.dpToPx(), strokeRect.bottom - 2.dpToPx(), textPaint)
        canvas.drawText(bottomLabel, strokeRect.left + 2.dpToPx(), strokeRect.top - 2.dpToPx(), textPaint2)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Stores the listener in dragListener, inherited from DraggableView.
     */
    override fun setDraggableListener(listener: DraggableListener?) {
        dragListener = listener
    }
}
