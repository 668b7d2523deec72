/*
 * A text view that shows at most three lines, ending in a styled label, until it is marked
 * expanded. Each setText call keeps the full text and lets the base class lay it out. If the view
 * is not expanded, it then swaps in a shortened version measured from that layout. Clicks go to
 * ExpandClickListener, which may be wrapped by ClickListenerWrapper and is always wrapped by
 * TrackingClickListener.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.ui.click3.TrackingClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import listeners.ExpandClickListener
import wrappers.ClickListenerWrapper

class ExpandableTextView(
    context: Context, attrs: AttributeSet?
) : TuxTextView(context, attrs) {

    var isExpanded: Boolean = false
    var fullText: CharSequence = ""
    var readMoreText: String = "More"

    init {
        ellipsize = TextUtils.TruncateAt.END
        val listener: View.OnClickListener = ExpandClickListener(this, 25)
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // fullText is taken from every non-null text passed to setText, so later text replaces it.
        if (text != null) {
            fullText = text
        }
        // Setting the untrimmed text first means getTrimmedText measures the new text's layout
        // rather than the previous one.
        super.setText(text, type)
        if (!isExpanded) {
            // Before the view has a layout, getTrimmedText yields null, and null is what gets set
            // here.
            super.setText(getTrimmedText(), type)
        } else {
            super.setText(text, type)
        }
    }

    // Cuts the text inside the third line and appends a bold, colored "more" label
    private fun getTrimmedText(): CharSequence? {
        // The layout is null until the view has been measured.
        val gg = layout ?: return null
        // Three lines or fewer fit as they are, so no label is added.
        if (gg.lineCount <= 3) {
            return fullText
        }
        readMoreText = context.getString(R.string.ry2)
        // Line index 2 is the third line; this is the offset just past its last visible character.
        val lastCharIndex = gg.getLineVisibleEnd(2)
        // Dropping 10 characters makes room for "... " and the label. For example, a third line
        // ending at 120 keeps characters 0 to 110; coerceAtLeast(0) stops a very short text from
        // giving a negative end.
        val trimmed = fullText.subSequence(0, (lastCharIndex - 10).coerceAtLeast(0))

        // trimmedWithMore is the same string as builder's and is used only for the span end
        // offset.
        val trimmedWithMore = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append(trimmed)
                        .append("... ")
                        .append(readMoreText)
        )
        val builder = SpannableStringBuilder(
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append(trimmed)
                                .append("... ")
                                .append(readMoreText)
                )
        )
        val boldSpan = StyleSpan(Typeface.BOLD)
        try {
            // The span starts at trimmed.length + 3, the space after "...". With 110 kept
            // characters and the label "More", it covers 113 to 118.
            builder.setSpan(
                boldSpan,
                trimmed.length + 3,
                trimmedWithMore.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } catch (anyTh: Throwable) {

        }
        // The color may fail to resolve, which leaves span null.
        val color =
            ThemeAttrResolver2.resolve(
                R.attr.a0r,
                context
            )
        val span =
            color?.let {
                ForegroundColorSpan(
                        it
                )
            }
        try {
            builder.setSpan(
                span,
                trimmed.length + 3,
                trimmedWithMore.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } catch (anyTh: Throwable) {

        }

        return builder
    }
}
