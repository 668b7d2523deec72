/*
 * Replacement span that draws the characters after the span's first one as a tag: a rounded,
 * tinted background, an icon, and the label in a fixed font, shortened with a trailing ellipsis to
 * fit host.maxWidth. Android calls getSize before draw. getSize stores measuredWidth and
 * displayText, which draw then reads, so the two methods share state through these fields. The
 * first character in the range acts as a placeholder and is never measured as label text. Both
 * methods change the passed paint's text size and typeface without restoring them.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.bytedance.mt.protector.impl.color.ColorProtector

class EllipsizedTagSpan(
    val context: Context,
    val host: MaxWidthHost,
) : ReplacementSpan() {
    /**
     * Written by getSize and read by draw for the overflow test and the background width.
     */
    var measuredWidth = 0
    val paddingDp by lazy { dp(8).toFloat() }
    val unitSize by lazy { dp(6) }
    val tagTextSize by lazy { dp(6).toFloat() + 0.5f }
    val textSize by lazy { dp(6).toFloat() + 1.5f }
    val textStartOffset by lazy { unitSize.toFloat() }
    val iconSizeValue by lazy { unitSize.toFloat() }
    val iconStartOffset by lazy { unitSize * 3 / 4f }

    var displayText = ""

    var icon: Bitmap? = null
    var iconResId: Int? = null

    val iconSize: Float
        get() = iconSizeValue

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Matches getSize returning 0 for a range with no label characters after the placeholder.
        if (start + 1 >= end) return
        // If the tag would end past host.maxWidth at this x, only an ellipsis is drawn, in the
        // caller's current paint.
        if (measuredWidth + x > host.maxWidth) {
            canvas.drawText("…", x, y.toFloat(), paint)
            return
        }
        if (text.length > start && text[start] == '…') {
            canvas.drawText("…", x, y.toFloat(), paint)
            return
        }

        paint.isAntiAlias = true
        // Only the color and path effect are put back later; the text size and typeface stay as
        // set below.
        val originalTextColor = paint.color
        val originalPathEffect = paint.pathEffect

        paint.textSize = tagTextSize
        paint.color = ColorProtector.parseColor("#0B222435")
        // The corner effect rounds the background rectangle's corners with a radius of four units.
        paint.pathEffect = CornerPathEffect(unitSize * 4.toFloat())

        val fontMetrics = paint.fontMetrics
        // The background spans measuredWidth horizontally and the font's top-to-bottom band
        // vertically around the baseline y.
        canvas.drawRect(
            RectF(
                x,
                y + fontMetrics.top,
                x + measuredWidth,
                y + fontMetrics.bottom,
            ),
            paint,
        )

        paint.color = originalTextColor
        // This centers the icon in the same band. Example: top -20, bottom 5 and icon size 12 give
        // iconTop = y - 20 + 6.5 = y - 13.5.
        val iconTop = y + fontMetrics.top + (fontMetrics.bottom - fontMetrics.top - iconSize) / 2

        // A bitmap takes precedence over iconResId. If neither is set, nothing is drawn between
        // save and restore.
        if (icon != null) {
            canvas.drawBitmap(icon!!, x + iconStartOffset, iconTop, paint)
        } else {
            canvas.save()
            canvas.translate(x + iconStartOffset, iconTop)

            iconResId?.let { resId ->
                val d = IconDrawableBuilder().apply {
                    iconRes = resId
                    width = iconSize.toInt()
                    height = iconSize.toInt()
                    color = originalTextColor
                }.build(context)
                d.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
                d.draw(canvas)
            }
            canvas.restore()
        }

        paint.pathEffect = originalPathEffect
        paint.textSize = textSize
        val typefacePaint = TypefaceBuilder()
        typefacePaint.fontId(82)
        paint.typeface = typefacePaint.typeface

        // The label baseline sits one unit above the span's baseline y.
        canvas.drawText(
            displayText,
            x + textStartOffset,
            y - unitSize.toFloat(),
            paint,
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        if (start + 1 >= end) return 0

        paint.textSize = textSize

        val typefacePaint = TypefaceBuilder()
        typefacePaint.fontId(82)
        paint.typeface = typefacePaint.typeface

        // The width covers the label characters only, from start+1 to end, plus paddingDp.
        measuredWidth = (
            paint.measureText(
                text,
                start + 1,
                end,
            ) + paddingDp
        ).toInt()
        displayText = text.subSequence(start + 1, end).toString()

        // host.refresh runs before maxWidth is read, so the comparisons below use whatever value
        // the refresh leaves.
        host.refresh()

        // Example: maxW 100, paddingDp 16 and a label measuring 120 give 136. Trailing characters
        // are removed one at a time until the prefix plus "…" plus 16 fits within 100. If only one
        // character remains, the result is just "…".
        if (measuredWidth >= host.maxWidth) {
            val maxW = host.maxWidth
            val paddingAmount = paddingDp
            var ellipsized = text.subSequence(start + 1, end).toString()

            val fullWidth = (paint.measureText(ellipsized) + paddingAmount).toInt()

            var ellipsizedStr = ""
            if (maxW != 0 && fullWidth > maxW) {
                // Drop trailing characters until the text plus an ellipsis fits, never ending on a high surrogate
                while (true) {
                    if (ellipsized.length == 1) {
                        ellipsizedStr = "…"
                        break
                    }
                    ellipsized = ellipsized.removeRange(ellipsized.length - 1, ellipsized.length)
                    val width = (paint.measureText("$ellipsized…") + paddingAmount).toInt()
                    // A cut that would leave a high surrogate at the end is rejected, so a
                    // surrogate pair is never split.
                    if (!(width > maxW || ellipsized[ellipsized.length - 1].isHighSurrogate())) {
                        ellipsizedStr = "$ellipsized…"
                        break
                    }
                }
            }
            displayText = ellipsizedStr
            // The width is remeasured for the shortened string so that draw's background matches
            // it.
            measuredWidth = (paint.measureText(ellipsizedStr) + paddingDp).toInt()
        }

        return measuredWidth
    }
}
