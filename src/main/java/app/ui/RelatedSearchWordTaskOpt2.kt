/*
 * Runnable that binds a related-search word into textView within two lines: it measures rawText at
 * textView's width minus padding and reservedWidth, truncates it by hand with "..." and may add an
 * arrow icon. run brackets bindText with TraceLogger markers and lets only non-ignorable
 * exceptions escape, as judged by ExceptionFilter.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.RelatedSearchWordCellOPT2
import com.ss.android.ugc.tiktok.lite.R

class RelatedSearchWordTaskOpt2(
    @JvmField val textView: TuxTextView,
    @JvmField val reservedWidth: Int,
    @JvmField val rawText: String,
    @JvmField val textPaint: TextPaint,
    @JvmField val wordItem: SearchWordItem,
    @JvmField val cell: RelatedSearchWordCellOPT2,
    @JvmField val context: Context
) : Runnable {

    fun bindText() {
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight - reservedWidth
        val measureLayout = StaticLayout.Builder.obtain(rawText, 0, rawText.length, textPaint, availableWidth)
            .setMaxLines(2)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
        // Cutting is needed when the layout reports more than two lines or an ellipsized second
        // line.
        val hasEllipsis = measureLayout.lineCount > 2 || (measureLayout.lineCount == 2 && measureLayout.getEllipsisCount(1) > 0)
        val endIndexOfLastLine = if (hasEllipsis) {
            (measureLayout.getLineEnd(1) - measureLayout.getEllipsisCount(1) - 1)
        } else {
            rawText.length
        }
        val baseText = rawText.substring(0, endIndexOfLastLine)
        val spannableBuilder = SpannableStringBuilder(baseText)
        if (hasEllipsis) {
            spannableBuilder.append("...")
        }
        // Only word type "2" gets the arrow: a themed 16dp icon drawn as a span on a single space,
        // after a separating space, with a 4dp margin on the side chosen by RTL.
        if (wordItem.word.wordType == "2") {
            val arrowDrawable = TuxIconDrawable(context, R.raw.icon_arrow_broken_line_up)
            arrowDrawable.setBounds(0, 0, DpConverter3.dpToPx(16).toInt(), DpConverter3.dpToPx(16).toInt())
            arrowDrawable.setColorAttr(R.attr.zd, context)
            val arrowSpan = SpannableString(" ")
            val arrowSpanDrawable = AlignedDrawableSpan(arrowDrawable, 2)
            val isRtl = RtlUtils4.isRtl(context)
            arrowSpanDrawable.setMargins(DpConverter3.dpToPx(4).toInt(), 0, isRtl)
            // A failing setSpan is swallowed and the space stays without the icon.
            try {
                arrowSpan.setSpan(arrowSpanDrawable, 0, arrowSpan.length, 33)
            } catch (e: Throwable) {
            }
            spannableBuilder.append(" ")
            spannableBuilder.append(arrowSpan)
        }
        textView.setText(spannableBuilder)
    }

    override fun run() {
        TraceLogger.begin("RelatedSearchWordCellOPT2@a4dc.onBindItemView\$1\$1")
        try {
            bindText()
        } catch (e: Throwable) {
            // When the exception is rethrown, TraceLogger.end is skipped; ignorable ones are
            // dropped and the trace is closed.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("RelatedSearchWordCellOPT2@a4dc.onBindItemView\$1\$1")
    }
}
