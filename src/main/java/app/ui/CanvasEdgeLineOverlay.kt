/*
 * Outlines the edges of the canvas, which sits centered inside the preview view. Each of the four
 * sides is drawn only when the overlay is enabled and that side's flag in edgeLineState is set.
 * The canvas rectangle comes from the view's measured size and the canvas size passed to draw.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.util.Size

class CanvasEdgeLineOverlay : CanvasOverlayDrawable {
    var enabled = false
    var edgeLineState = EdgeAlignmentLineState(false, false, false, false)
    val linePaint by lazy {
        Paint().apply {
            color = 0xFFFFFFFF.toInt()
            strokeWidth = DpUtils.density * 1f
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    override fun layer(): Int {
        return 3
    }

    override fun draw(
        canvas: Canvas,
        size: Size,
        canvasView: EffectParams
    ) {
        if (!enabled) return
        // Skips drawing while the canvas size is zero or negative. Example: a 1080x1920 view with
        // a 1080x1080 size gives left 0, right 1080, top 420 and bottom 1500.
        if (size.width > 0 && size.height > 0) {
            val canvasLeft = (canvasView.measuredWidth - size.width) / 2f
            val canvasRight = canvasLeft + size.width

            val canvasTop = (canvasView.measuredHeight - size.height) / 2f
            val canvasBottom = canvasTop + size.height
            if (edgeLineState.left) {
                canvas.drawLine(canvasLeft, canvasTop, canvasLeft, canvasBottom, paint())
            }
            if (edgeLineState.right) {
                canvas.drawLine(canvasRight, canvasTop, canvasRight, canvasBottom, paint())
            }
            if (edgeLineState.top) {
                // Top and bottom lines are moved inward by half the stroke width so the whole
                // stroke falls inside the canvas. Left and right lines are drawn on the edge
                // itself, so half of each stroke lies outside.
                canvas.drawLine(canvasLeft, canvasTop + (paint().strokeWidth / 2f), canvasRight, canvasTop + (paint().strokeWidth / 2f), paint())
            }
            if (edgeLineState.bottom) {
                canvas.drawLine(canvasLeft, canvasBottom - (paint().strokeWidth / 2f), canvasRight, canvasBottom - (paint().strokeWidth / 2f), paint())
            }
        }
    }

    fun paint() = linePaint
}
