/*
 * Draws an overlay for one recognition result inside a draggable view. The result's four corner
 * points are rescaled from the result's bounding box to this view's size and cached in position.
 * When showHighlight is on, the quadrilateral is filled with a translucent theme color, and
 * teardrop-shaped handles can be drawn at corners 3 and 2. The debug flag adds a yellow border
 * around the whole view and the result text at its bottom-left. The result setter does not
 * invalidate and onDraw recomputes the mapping each time, so callers set fields and then
 * invalidate.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.ss.android.ugc.tiktok.lite.R

class CropSelectionView(context: Context) : DraggableView(context, null, 0) {

    /**
     * A yellow 3px stroke, used only for the debug border; init adds its black shadow layer.
     */
    private val externalRectPaint: Paint by LazyFactory2.create {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f
            color = Color.YELLOW
        }
    }

    private val highlightPaint: Paint by LazyFactory2.create {
        Paint()
    }

    private val textPaint: Paint by LazyFactory2.create {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.YELLOW
            textSize = 24f
        }
    }

    // Draws the outer rectangle and the result text when the flag is set.
    private val debugMode = lazyValue.value == 1
    private val externalRect = RectF(0f, 0f, 0f, 0f)
    /**
     * Four view-space corners that are overwritten on every draw instead of being reallocated,
     * kept in the order of the result's points.
     */
    private val position = arrayOf(PointF(), PointF(), PointF(), PointF())

    /**
     * Assigning null throws on the non-null assertion, so only real results may be assigned.
     */
    var result: OcrResult? = null
        set(value) {
            field = value
            resultText = value!!.debugText
        }

    /**
     * Recomputed on every access, so one onDraw calls computeBoundingRect several times for the
     * same result.
     */
    val externalRectangle: RectF? get() = result?.computeBoundingRect()

    var showHighlight = false
    var resultText = "test"
    var initialWidth = 0f
    var initialHeight = 0f
    var initialX = 0f
    var initialY = 0f
    var initialAngle = 0f
    var hasRightHandle = false
    var hasBottomHandle = false
    private val handleRadius = DpConverter2.dp(12)
    private val handlePath = Path()
    private val highlightPath = Path()
    private val handleDotPaint: Paint by LazyFactory2.create {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private val minSize = ScreenUtils10.screenWidth(context) / 4f
    private val externalRectPath = Path()

    private val cornerRadius = DpConverter2.dp(0)

    init {
        externalRectPaint.setShadowLayer(2f, 1f, 1f, Color.BLACK)
        highlightPaint.color = ThemeAttrResolver2.resolveColor(R.attr.zd, context) ?: Color.RED
        // 76 of 255 gives roughly 30% opacity, so the content under the quadrilateral stays
        // visible.
        highlightPaint.alpha = 76
        handleDotPaint.color = ThemeAttrResolver2.resolveColor(R.attr.zd, context) ?: Color.RED
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height
        val res = result ?: return

        // Vertical scale from result units to view pixels: a view 200px high over a box 50 units
        // tall gives s = 4.
        val s = height / (res.computeBoundingRect().bottom - res.computeBoundingRect().top)
        val d = width / (res.computeBoundingRect().right - res.computeBoundingRect().left)

        // A point p maps to ((p.x - box.left) * d, (p.y - box.top) * s); with box left 10 and d 2,
        // a point at x 35 lands at 50. A result with more than four points would overrun the
        // four-slot array.
        for ((index, point) in res.position.withIndex()) {
            this.position[index].x = (externalRectangle?.let { point.x - it.left } ?: 0f) * d
            this.position[index].y = (externalRectangle?.let { point.y - it.top } ?: 0f) * s
        }

        if (showHighlight) {
            highlightPath.reset()
            // The path visits the corners 0, 1, 2, 3 and returns to 0, so the point order decides
            // the shape.
            highlightPath.moveTo(this.position[0].x, this.position[0].y)
            highlightPath.lineTo(this.position[1].x, this.position[1].y)
            highlightPath.lineTo(this.position[2].x, this.position[2].y)
            highlightPath.lineTo(this.position[3].x, this.position[3].y)
            highlightPath.lineTo(this.position[0].x, this.position[0].y)
            canvas.drawPath(highlightPath, highlightPaint)
        }

        val dy = this.position[3].y - this.position[0].y
        val dx = this.position[3].x - this.position[0].y
        val angle = Math.atan((dy / dx).toDouble())

        // The arc circles the centre (x - r, y + r), sweeping clockwise from its right point to
        // its top. The closing line squares off the top-right quadrant, which leaves a disc with a
        // sharp tip at corner 3.
        if (hasBottomHandle && showHighlight) {
            handlePath.reset()
            handlePath.moveTo(this.position[3].x, this.position[3].y)
            handlePath.lineTo(this.position[3].x, this.position[3].y + handleRadius)
            handlePath.arcTo(
                this.position[3].x - handleRadius * 2f,
                this.position[3].y,
                this.position[3].x,
                this.position[3].y + handleRadius * 2f,
                0f,
                270f,
                true
            )
            handlePath.lineTo(this.position[3].x, this.position[3].y)
            canvas.drawPath(handlePath, handleDotPaint)
        }

        // This is the mirror shape: a circle centred at (x + r, y + r), swept from its top to its
        // left, with a sharp tip at corner 2.
        if (hasRightHandle && showHighlight) {
            handlePath.reset()
            handlePath.moveTo(this.position[2].x, this.position[2].y)
            handlePath.lineTo(this.position[2].x + handleRadius, this.position[2].y)
            handlePath.arcTo(
                this.position[2].x,
                this.position[2].y,
                this.position[2].x + handleRadius * 2f,
                this.position[2].y + handleRadius * 2f,
                -90f,
                270f,
                true
            )
            handlePath.lineTo(this.position[2].x, this.position[2].y)
            canvas.drawPath(handlePath, handleDotPaint)
        }

        if (debugMode) {
            externalRectPath.reset()
            externalRect.left = 0f
            externalRect.top = 0f
            externalRect.right = width.toFloat()
            externalRect.bottom = height.toFloat()
            // A zero corner radius makes this a plain rectangle along the view's edges.
            externalRectPath.addRoundRect(externalRect, cornerRadius, cornerRadius, Path.Direction.CCW)
            canvas.drawPath(externalRectPath, externalRectPaint)
            // The text baseline sits 2dp above the bottom edge and 2dp in from the left.
            canvas.drawText(
                resultText,
                externalRect.left + DpConverter2.dp(2),
                externalRect.bottom - DpConverter2.dp(2),
                textPaint
            )
        }
    }

    /**
     * This returns the values stored in the initial* fields; nothing in this class assigns them.
     */
    fun getInitialPosition() = Pair(initialX, initialY)

    fun getInitialSize() = Pair(initialWidth, initialHeight)

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Forwards to the base class's setDragListener.
     */
    override fun setDraggableListener(listener: DragListener) {
        setDragListener(listener)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
