/*
 * Shows sourceText in at most two lines with an icon span on a trailing space after the text, and
 * truncates the text itself so the icon stays on the last visible line. setText only records
 * sourceText. refreshText shows the untruncated text once, and onMeasure then measures it with the
 * icon width indented off the trailing side of every line after the first. When the last line is
 * ellipsized, onMeasure rebuilds the text cut at the ellipsis with "…" appended.
 * lastEllipsizedText keeps onMeasure from re-setting identical text, and highlightSpans colours
 * character ranges in each built span string.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService
import kotlin.text.a0

class IconPrefixTextView(
    context: Context,
    attrs: AttributeSet?
) : TuxTextView(context, attrs, 0) {

    @JvmField
    var sourceText: CharSequence = ""
    @JvmField
    var prefixIcon: Drawable? = null
    @JvmField
    var iconPadding: Float = DimensionUtils2.toFloatValue(DpConverter2.dpToPx(4))
    @JvmField
    var highlightSpans: List<Pair<IntRange, Int>> = emptyList()
    @JvmField
    var lastEllipsizedText: String = ""

    init {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * The buffer type is ignored; every visible text goes through refreshText or onMeasure, which
     * add the icon span.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        sourceText = text ?: ""
        refreshText()
    }

    fun refreshText() {
        val displayText = sourceText.toString()
        // Records the untruncated string, so onMeasure replaces the text only when its truncated
        // form differs.
        lastEllipsizedText = displayText
        if (prefixIcon != null) {
            super.setText(buildSpannableText(displayText), TextView.BufferType.SPANNABLE)
        } else {
            // Without an icon the text is shown plain, and onMeasure skips its own truncation.
            super.setText(displayText, TextView.BufferType.NORMAL)
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Truncation needs an icon, non-empty text and a positive inner width.
        if (prefixIcon == null || sourceText.isEmpty()) {
            return
        }

        val availableWidth = measuredWidth - paddingLeft - paddingRight
        if (availableWidth <= 0) return

        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        var res = sourceText.toString()

        val iconWidth = (prefixIcon?.intrinsicWidth ?: 0) + iconPadding.toInt()

        if (res.isNotEmpty()) {
            // A trailing space is measured to match the space buildSpannableText adds for the
            // icon.
            val displayText = "$res "
            val leftIndents = if (isRtl) intArrayOf(0, iconWidth) else null
            val rightIndents = if (isRtl) null else intArrayOf(0, iconWidth)

            val layout = StaticLayout.Builder.obtain(
                displayText, 0, displayText.length, paint, availableWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(false)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setMaxLines(maxLines)
                .setIndents(leftIndents, rightIndents)
                .build()

            val effectiveMaxLines = Math.min(layout.lineCount, maxLines)
            val lastLineIndex = effectiveMaxLines - 1
            if (lastLineIndex >= 0) {
                val ellipsisCount = layout.getEllipsisCount(lastLineIndex)
                if (ellipsisCount != 0) {
                    val lineStart = layout.getLineStart(lastLineIndex)
                    val ellipsisStart = layout.getEllipsisStart(lastLineIndex)
                    // getEllipsisStart is relative to the line, so it is added to lineStart and
                    // clamped to the text length. Example: last line at 30 with the ellipsis 12
                    // characters in keeps 42 characters before "…".
                    val cutEnd = MathUtils4.coerceIn(lineStart + ellipsisStart, 0, displayText.length)
                    val trimmed = a0.LJLI(displayText.substring(0, cutEnd)).toString()
                    res = "$trimmed…"
                }
            }
        }

        // Re-setting only on change keeps repeated measure passes from replacing the text with the
        // same value.
        if (res != lastEllipsizedText) {
            lastEllipsizedText = res
            super.setText(buildSpannableText(res), TextView.BufferType.SPANNABLE)
        }
    }

    fun buildSpannableText(text: String): SpannableString {
        val spanText = "$text "
        // With no service or a null icon, the text ends in a plain space.
        val service = pluggableSpi(ITakoService::class.java) as ITakoService?
        val icon = service?.buildIcon(
            prefixIcon,
            0,
            iconPadding.toInt(),
            layoutDirection == LAYOUT_DIRECTION_RTL,
            false
        )

        val spannable = SpannableString(spanText)

        for ((range, color) in highlightSpans) {
            // Ranges are inclusive and clamped to the text without the trailing space, so the icon
            // character is never coloured; empty or inverted ranges are skipped. Example: 3..5 on
            // "hello" colours indices 3 to 5.
            val start = MathUtils4.coerceIn(range.first, 0, text.length)
            val end = MathUtils4.coerceIn(range.last + 1, start, text.length)
            if (start < end) {
                try {
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ignored: Throwable) {
                }
            }
        }

        if (icon != null) {
            try {
                // The icon covers only the final space.
                spannable.setSpan(
                    icon,
                    spanText.length - 1,
                    spanText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (ignored: Throwable) {
            }
        }

        return spannable
    }
}
