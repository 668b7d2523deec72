/*
 * A FrameLayout that draws a ring around its first child before drawing its children, so the
 * children paint over the ring. The ring's rectangle is the child's bounds grown by outlineWidth
 * on every side. A usable hollowTemplateBitmap is stretched into that rectangle; otherwise
 * hollowType selects a circle or a rounded rectangle.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class HollowFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Defaults to 2 dp rounded to whole pixels; AvatarStackView4 overwrites it with its configured
     * width.
     */
    var outlineWidth: Float = DimensionUtils2.roundPx(DpConverter2.dpToPx(2)).toFloat()

    var hollowType: HollowType = CircleHollowType

    var hollowTemplateBitmap: Bitmap? = null

    /**
     * An anti-aliased stroke paint, created through LazyFactory2 and reused by every draw.
     */
    private val paintValue = LazyFactory2.create {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }

    val paint: Paint
        get() = paintValue.value

    override fun dispatchDraw(canvas: Canvas) {
        val avatar = ViewFinder8.childAt(0, this)

        // ✅ 不 clip，直接画 outline
        val l = avatar.left.toFloat() - outlineWidth
        val t = avatar.top.toFloat() - outlineWidth
        val r = avatar.right.toFloat() + outlineWidth
        val b = avatar.bottom.toFloat() + outlineWidth

        val hollowRect = RectF(l, t, r, b)

        // ✅ 画 outline
        val bitmap = hollowTemplateBitmap
        // A recycled bitmap cannot be drawn, so the shape is drawn instead.
        if (bitmap != null && !bitmap.isRecycled) {
            canvas.drawBitmap(bitmap, null, hollowRect, paint)
        } else {
            // This when has no else, so any other HollowType draws no ring.
            when (hollowType) {
                is CircleHollowType -> canvas.drawArc(hollowRect, -90f, 360f, false, paint)
                is RectangleHollowType -> {
                    val r = (hollowType as RectangleHollowType).radius
                    canvas.drawRoundRect(hollowRect, r, r, paint)
                }
            }
        }

        super.dispatchDraw(canvas)
    }
}
