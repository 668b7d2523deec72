/*
 * Draws short guide ticks on the midlines of the preview view. When
 * centerLineState.isHorizontallyCentered is set it draws vertical ticks at the top and bottom
 * edges, and when isVerticallyCentered is set it draws horizontal ticks at the left and right
 * edges. Callers set enabled and centerLineState, and draw reads both on each pass.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.util.Size

class CanvasCenterLineOverlay : CanvasOverlayDrawable {
    var enabled = false
    var centerLineState = CenterLineState(false, false)
    val linePaint by lazy {
        Paint().apply {
            color = 0x80FFFFFF.toInt()
            strokeWidth = DpUtils.density * 2f
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Computed once, at construction, from the density at that moment. With density 3 each tick is
     * 132 px long.
     */
    val lineLength = DpUtils.density * 44f

    override fun layer(): Int = 2

    override fun draw(canvas: Canvas, size: Size, canvasView: EffectParams) {
        if (!enabled) return
        // Read once so that both checks use the same snapshot, even if the field is reassigned
        // meanwhile.
        val centerLineState = centerLineState
        if (centerLineState.isHorizontallyCentered) {
            val centerX = canvasView.measuredWidth / 2f
            canvas.drawLine(centerX, 0f, centerX, lineLength, linePaint)
            canvas.drawLine(centerX, canvasView.measuredHeight - lineLength, centerX, canvasView.measuredHeight.toFloat(), linePaint)
        }

        if (centerLineState.isVerticallyCentered) {
            val centerY = canvasView.measuredHeight / 2f
            canvas.drawLine(0f, centerY, lineLength, centerY, linePaint)
            canvas.drawLine(canvasView.measuredWidth - lineLength, centerY, canvasView.measuredWidth.toFloat(), centerY, linePaint)
        }
    }
}
