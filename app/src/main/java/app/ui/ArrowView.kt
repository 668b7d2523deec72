/*
 * Fills a triangle with the view's bottom edge as its base and the top-center point as its apex.
 * The outline is rebuilt from the current width and height on every draw. Two paints fill the same
 * outline in turn, background first.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0) {

    private val arrowBgPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#30303F")
            isAntiAlias = true
        }
    }

    private val arrowPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FF30303F")
            isAntiAlias = true
        }
    }

    private val arrowClipPath: Path = Path()
    private val arrowPath: Path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 清除上一次的路径
        arrowClipPath.reset()
        // The outline runs bottom-left, then apex, then bottom-right, and a filled draw closes it
        // back to the start. For example, 40x20 gives (0,20), (20,0), (40,20).
        arrowClipPath.moveTo(0f, height.toFloat())
        arrowClipPath.lineTo(width / 2f, 0f)
        arrowClipPath.lineTo(width.toFloat(), height.toFloat())

        arrowPath.reset()
        arrowPath.addPath(arrowClipPath)
        arrowPath.close()

        canvas.drawPath(arrowClipPath, arrowBgPaint)
        canvas.drawPath(arrowClipPath, arrowPaint)
    }
}
