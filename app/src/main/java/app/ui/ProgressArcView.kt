/*
 * Draws a white full ring with a red arc over it, starting at 12 o'clock and growing clockwise in
 * proportion to progress. setProgress stores the value and invalidates. Each draw recomputes the
 * inset oval from the measured size.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

class ProgressArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val circlePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
            strokeWidth = dpToPx(2).roundToInt().toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }
    private val arcPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FF2B2B") // Outer arc color
            strokeWidth = dpToPx(2).roundToInt().toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    /**
     * Built anew on every access and inset 3 dp from each side. For example, 3 dp = 6 px on a 100
     * px view gives (6,6)-(94,94).
     */
    private val arcRectF: RectF
        get() = RectF(
            dpToPx(3).roundToInt().toFloat(),
            dpToPx(3).roundToInt().toFloat(),
            measuredWidth.toFloat() - dpToPx(3).roundToInt().toFloat(),
            measuredHeight.toFloat() - dpToPx(3).roundToInt().toFloat()
        )

    private var progress: Int = 0 // Progress in percentage


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * There is no clamping. Values over 100 sweep past a full turn, which drawArc draws as a whole
     * oval, and negative values sweep counterclockwise.
     */
    fun setProgress(progressP: Int){
        progress = progressP
        // Request to redraw the view
        invalidate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Progress 25 gives 25 / 100 * 360 = 90 degrees, ending at 3 o'clock.
        val sweepAngle = progress / 100f * 360f


        // draw circle
        val startAngle = -90f
        // The ring is drawn first so the round-capped red arc lies on top of it.
        canvas.drawArc(arcRectF, startAngle, 360f, false, circlePaint)

        // draw arc
        canvas.drawArc(arcRectF, startAngle, sweepAngle, false, arcPaint)

    }
}
