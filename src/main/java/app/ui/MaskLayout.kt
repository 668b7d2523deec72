/*
 * Renders the children of a LinearLayout, and when drawMask is true it draws maskPaint over them
 * inside an offscreen layer, so the paint combines only with the children's pixels. maskEdge and
 * maskWidth set the horizontal offset of that paint. Detaching from the window turns the mask off.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.jvm.internal.AwS532S0100000_5

class MaskLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    /**
     * The setter stores the edge relative to this view's left, e.g. 500 with left 100 stores 400;
     * the MAX_VALUE default puts the offset far to the right.
     */
    var maskEdge: Float = Float.MAX_VALUE
        set(edge) {
            field = edge - left
            invalidate()
        }
    var maskWidth: Float = 0f
    var drawMask = false

    private val maskPaint: Paint by LazyFactory2.`lazy`(AwS532S0100000_5(this, 972))

    init {
        setWillNotDraw(false)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        if (drawMask) {
            // The layer confines the mask paint to what the children just drew within this view's
            // size.
            val id = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            super.dispatchDraw(canvas)
            // Moves the canvas origin used for maskPaint: to maskEdge in right-to-left layouts,
            // otherwise to maskEdge - maskWidth.
            canvas.translate(if (DisplayUtils3.isRtl()) maskEdge else maskEdge - maskWidth, 0f)
            canvas.drawPaint(maskPaint)
            canvas.restoreToCount(id)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag means a reattached layout draws without the mask until drawMask is set
        // again.
        drawMask = false
    }
}
