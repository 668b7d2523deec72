/*
 * Draws a filled circle with a white ring and a plus icon centered in the view. The ring is inset
 * by half its stroke width, so the stroke stays inside the fill radius. The icon keeps its
 * intrinsic size.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bytedance.tux.drawable.TuxIconDrawable
import kotlin.math.min

class CircleIconView constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs, 0) {

    private val ringPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            strokeWidth = LineToken.ICON_RING_WIDTH
            style = Paint.Style.STROKE
        }
    }

    private val foregroundPaint by lazy {
        Paint().apply {
            color = ColorToken.FOREGROUND
            style = Paint.Style.FILL
            strokeWidth = LineToken.ICON_RING_WIDTH
        }
    }

    /**
     * Built on first draw with a size of 17 and the on-dark color.
     */
    private val iconDrawable by lazy {
        TuxIconDrawable(
            context,
            IconToken.PLUS_SIGN,
            17, ColorToken.PRIMARY_ON_DARK
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Uses the smaller half-size so the circle fits views that are not square: 100×60 gives a
        // radius of 30.
        val radius = min(cx, cy)
        canvas.drawCircle(cx, cy, radius, foregroundPaint)
        canvas.drawCircle(cx, cy, radius - ringPaint.strokeWidth / 2, ringPaint)
        // Integer division centers the icon; an odd leftover pixel rounds toward the top-left.
        val startX = (width - iconDrawable.intrinsicWidth) / 2
        val startY = (height - iconDrawable.intrinsicHeight) / 2
        iconDrawable.setBounds(
            Rect(
                startX,
                startY,
                startX + iconDrawable.intrinsicWidth,
                startY + iconDrawable.intrinsicHeight
            )
        )
        iconDrawable.draw(canvas)
    }
}
