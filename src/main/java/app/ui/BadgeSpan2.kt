/*
 * Draws a fixed-width badge inside text: a rounded background with a bitmap icon centered in it,
 * plus a border while the span is attached to a view. getSize reserves the content width plus
 * padding on both sides, so the badge never depends on the text it replaces. draw records the x
 * position and the icon width. distanceFromCenter and measuredWidth read those values, so they
 * return defaults until the span has been drawn once. The attach, detach and recycle callbacks
 * toggle the border flag, and onClick splits the span's text on commas and hands the pieces to
 * clickListener.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import kotlin.math.abs

class BadgeSpan2(
    private val iconColor: Int,
    private val backgroundColor: Int,
    private val spacing: Int,
    private val text: CharSequence?,
    private val icon: Bitmap
) : ReplacementSpan(), IndexedItem2, SpanTrait,
    LinkInfo2 {

    private val cornerRadius = 8
    /**
     * contentWidth 20 plus horizontalPadding 3 on each side gives the 26 units that getSize and
     * measuredWidth convert.
     */
    private val contentWidth = 20
    private val horizontalPadding = 3
    private val borderPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1)).toFloat()
            isAntiAlias = true
            color = 0x4D000000
        }
    }
    /**
     * A value of -1 means the span has not been drawn yet, and distanceFromCenter then returns 0.
     */
    private var lastX = -1F
    private var bitmapWidth = 0F
    /**
     * Set by onViewAttached and cleared by both detach and recycle; draw reads it to decide
     * whether to add the border.
     */
    private var isAttached = false
    var clickListener: SpanClickListener? = null


    override fun hasPendingState(): Boolean {
        return SpanUtils.hasPendingState(this)
    }

    override fun needsUpdate(): Boolean {
        return SpanUtils.needsUpdate(this)
    }

    override fun onViewAttached(view: TextView?, text: Spanned?, offset: Int) {
        isAttached = true
    }

    override fun onViewDetached(view: TextView?, text: Spanned?, offset: Int) {
        isAttached = false
    }

    override fun onViewRecycled(view: TextView?, text: Spanned?, offset: Int) {
        isAttached = false
    }

    override fun prepare() {
    }

    override fun distanceFromCenter(x: Float): Float {
        if (lastX < 0F) {
            return 0F
        }
        // Center offset is padding plus half the content, 3 + 20/2 = 13 units, with integer
        // division on the half.
        val center =
            lastX + DimensionUtils2.toPx(DpConverter2.toDp(horizontalPadding + contentWidth / 2))
        return abs(x - center)
    }

    override fun getType(): Int {
        return 1001
    }

    override fun onClick(v: View?) {
        // Text "a,b" delivers ["a", "b"], and null text delivers null to the listener.
        clickListener?.onItemsClicked(text?.split(","))
    }

    override fun getSize(
        paint: Paint?,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so the span does not change the line's height.
        return DimensionUtils2.toPx(DpConverter2.toDp(contentWidth + horizontalPadding * 2))
    }

    override fun measuredWidth(): Int {
        // Subtracts the icon's pixel width recorded by the last draw; before any draw it subtracts
        // 0.
        return DimensionUtils2.toPx(DpConverter2.toDp(contentWidth + horizontalPadding * 2)) - bitmapWidth.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        lastX = x
        bitmapWidth = icon.width.toFloat()
        val fontMetrics = paint.fontMetrics
        val rect = RectF()
        rect.left = x + DimensionUtils2.toPx(DpConverter2.toDp(horizontalPadding))
        // The badge spans vertically from the font's ascent to its descent around baseline y.
        rect.top = y + fontMetrics.ascent
        rect.right = rect.left + DimensionUtils2.toPx(DpConverter2.toDp(contentWidth))
        rect.bottom = y + fontMetrics.descent
        // This overwrites the color of the shared paint passed in; the method leaves it
        // transparent at the end.
        paint.color = backgroundColor
        canvas.drawRoundRect(
            rect,
            DpConverter2.toDp(cornerRadius),
            DpConverter2.toDp(cornerRadius),
            paint
        )
        val iconRect = RectF()
        // Centers the icon in the badge: a 60-wide badge and a 40-wide icon give a left offset of
        // 10.
        iconRect.left = rect.left + (rect.right - rect.left - icon.width) / 2F
        iconRect.top = rect.top + (rect.bottom - rect.top - icon.height) / 2
        iconRect.right = iconRect.left + icon.width
        iconRect.bottom = iconRect.top + icon.height
        paint.color = iconColor
        canvas.drawBitmap(icon, null, iconRect, paint)
        // The border is drawn after the icon so it sits on top of it.
        if (isAttached) {
            canvas.drawRoundRect(
                rect,
                DpConverter2.toDp(cornerRadius),
                DpConverter2.toDp(cornerRadius),
                borderPaint
            )
        }
        // Covers the left and right padding strips with a transparent color, using the badge's
        // vertical bounds.
        paint.color = Color.TRANSPARENT
        rect.left = x
        rect.right = x + DimensionUtils2.toPx(DpConverter2.toDp(horizontalPadding))
        canvas.drawRect(rect, paint)
        rect.left = x + DimensionUtils2.toPx(DpConverter2.toDp(contentWidth + horizontalPadding))
        rect.right = rect.left + DimensionUtils2.toPx(DpConverter2.toDp(horizontalPadding))
        canvas.drawRect(rect, paint)
    }
}
