/*
 * Fits rawText into at most two lines of textView by cutting the text itself and appending "...",
 * then optionally appends an arrow icon. Width comes from textView's current width minus padding
 * and reservedWidth. run wraps bindText in TraceLogger begin and end markers and rethrows only
 * exceptions that ExceptionFilter does not treat as ignorable.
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
import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.RelatedSearchWordCellOPT1
import com.ss.android.ugc.tiktok.lite.R

class RelatedSearchWordTaskOpt1(
    @JvmField val textView: TuxTextView,
    @JvmField val reservedWidth: Int,
    @JvmField val rawText: String,
    @JvmField val textPaint: TextPaint,
    @JvmField val wordItem: SearchWordItem,
    @JvmField val cell: RelatedSearchWordCellOPT1,
    @JvmField val context: Context
) : Runnable {

    fun bindText() {
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight - reservedWidth
        val measureLayout = StaticLayout.Builder.obtain(rawText, 0, rawText.length, textPaint, availableWidth)
            .setMaxLines(2)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
        // Text needs cutting when a third line exists or the second line has ellipsized
        // characters.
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
        // Word type "2" appends a space and a 16dp arrow drawable span with a 4dp margin, tinted
        // from a theme attribute.
        if (wordItem.word.wordType == "2") {
            val arrowDrawable = TuxIconDrawable(context, R.raw.icon_arrow_broken_line_up)
            arrowDrawable.setBounds(0, 0, DpConverter3.dpToPx(16).toInt(), DpConverter3.dpToPx(16).toInt())
            arrowDrawable.setColorAttr(R.attr.zd, context)
            val arrowSpan = SpannableString(" ")
            val arrowSpanDrawable = AlignedDrawableSpan(arrowDrawable, 2)
            val isRtl = RtlUtils4.isRtl(context)
            arrowSpanDrawable.setMargins(DpConverter3.dpToPx(4).toInt(), 0, isRtl)
            // A failing setSpan leaves a plain space in place of the arrow.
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
        TraceLogger.begin("RelatedSearchWordCellOPT1@a4db.onBindItemView\$2\$1")
        try {
            bindText()
        } catch (e: Throwable) {
            // TraceLogger.end runs only when bindText succeeds or its exception is ignorable; a
            // rethrown exception skips it.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("RelatedSearchWordCellOPT1@a4db.onBindItemView\$2\$1")
    }
}
