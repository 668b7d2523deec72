/*
 * Strokes half of an ellipse that is as tall as the view and twice its width. The half chosen
 * follows the layout direction, so the curve bulges toward the start edge.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class HalfArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val paint by lazy {
        Paint().apply {
            color = Color.WHITE
            strokeWidth = dpToPx(1).toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // In RTL the oval is centered on the left edge and sweeps clockwise from the top through 0
        // degrees. Otherwise it is centered on the right edge and sweeps counterclockwise through
        // 180 degrees. A 40x100 view in LTR gives the oval (0,0)-(80,100).
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        if (isRtl) {
            rect.set(
                -width.toFloat(), 0f, width.toFloat(), height.toFloat()
            )
            canvas.drawArc(rect, -90f, 180f, false, paint)
        } else {
            rect.set(
                0f, 0f, width * 2f, height.toFloat()
            )
            canvas.drawArc(rect, -90f, -180f, false, paint)
        }
    }
}
