/*
 * Folds a description text view to a line limit behind a chevron icon. A tap on the text switches
 * between the full and the folded version. applyFoldedText does the work once the view has a
 * width: it cuts the current text with EllipsizeHelper, builds full and folded copies that share
 * one toggle listener, appends the icon and shows the folded copy. The toggle lambda reads
 * shouleExpand and the two stored builders, so they stay in use after the first fold.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R

class FoldableTextView(context: Context, attributeSet: AttributeSet?) : ProductDescView(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Readable outside but set only inside the class. applyFoldedText takes its limit as a
     * parameter instead.
     */
    var foldMaxLine = 2
        private set
    var hasCalculate = false
    private var expanded = false
    private val separator = " "
    private var originalText: SpannableStringBuilder? = null
    private var foldedText: SpannableStringBuilder? = null

    var needExpandDesc = false
    var shouleExpand = false

    fun setExpand(expand: Boolean) {
        expanded = expand
    }

    /**
     * Appends one space and puts both the icon span and the click span on that character. For
     * example, a builder of length 3 grows to 4 and both spans cover 3 to 4. The icon is the down
     * chevron, its bounds are the four pixel arguments and textTop is its top margin. A null
     * builder is left untouched.
     */
    fun appendExpandIcon(originSpanBuilder: SpannableStringBuilder?, @RawRes drawableId: Int, left: Int, top: Int, right: Int, bottom: Int, textTop: Int, fold: Boolean, listener: () -> Unit) {
        if (originSpanBuilder == null) {
            return
        }
        originSpanBuilder.append(" ")
        val dotDrawable = TuxIconDrawable(context, R.raw.icon_chevron_down_fill).apply {
            LJI(R.attr.a0u, context)
            setBounds(left, top, right, bottom)
        }
        val dotSpan = AlignedDrawableSpan(dotDrawable, 2).also {
            it.setMargins(textTop, 0, false)
        }
        runCatching {
            originSpanBuilder.setSpan(dotSpan, originSpanBuilder.length - 1, originSpanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val spanClickListener = SpanClickListener(listener, 0)
        runCatching {
            originSpanBuilder.setSpan(spanClickListener, originSpanBuilder.length - 1, originSpanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun applyFoldedText(maxLine: Int, content: CharSequence?) {
        // Does nothing unless needExpandDesc was set beforehand.
        if (!needExpandDesc) return
        ellipsize = null
        movementMethod = LinkMovementMethod.getInstance()
        try {
            val layoutWidth = width - paddingStart - paddingEnd
            val innerPaddingWidth = layoutWidth
            // With no layout yet, the view is measured exactly at the inner width with height
            // capped at the screen height, so the helper sees lines for this width.
            if (layout == null || layout.lineCount == DEFAULT_FLAG) {
                measure(View.MeasureSpec.makeMeasureSpec(innerPaddingWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(ViewVisibility4.screenHeight(context), View.MeasureSpec.AT_MOST))
            }
            val helper = EllipsizeHelper(this, innerPaddingWidth, "", maxLine, DimensionUtils2.toPx(DpConverter2.toDp(24))).apply {
                spacer = "  "
            }
            // The view's current text is cut, not content. content is only used to restore the
            // view on failure.
            val folded = helper.ellipsize(SpannableString.valueOf(text ?: ""))
            if (helper.isEllipsized) {
                // Unlimited lines let both the folded text, sized by the helper, and the full text
                // show completely. When nothing was cut, no fold is built.
                setMaxLines(Int.MAX_VALUE)
                width - paddingStart - paddingEnd

                // 展开功能
                val expandListener: () -> Unit = {
                    shouleExpand = !shouleExpand
                    text = if (shouleExpand) originalText else foldedText
                }

                // The toggle flips shouleExpand and swaps between the two builders stored here, so
                // each tap alternates between full and folded text.
                val originBuilder = SpannableStringBuilder(text)
                originalText = originBuilder
                val originClickSpan = SpanClickListener(expandListener, 3)
                val originEnd = originalText?.length ?: 0
                runCatching {
                    // The click span covers the whole full text, so a tap anywhere folds it again.
                    originBuilder.setSpan(originClickSpan, 0, originEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                foldedText = SpannableStringBuilder(folded).append(separator)
                foldedText?.let { spanBuilder ->
                    // covers at most the last nine characters
                    val trailingStart = (spanBuilder.length - 9).coerceAtLeast(0)
                    // For a folded text of 5 characters plus the separator, 6 - 9 is coerced to 0,
                    // so the span covers all 6.
                    val trailingSpan = TrailingTextSpan()
                    val trailingEnd = spanBuilder.length
                    runCatching {
                        spanBuilder.setSpan(trailingSpan, trailingStart, trailingEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // The folded copy gets the toggle over its whole length before the icon is
                // appended. The icon character is then covered only by the click span that
                // appendExpandIcon adds.
                foldedText?.let { spanBuilder ->
                    val foldedClickSpan = SpanClickListener(expandListener, 4)
                    val foldedEnd = foldedText?.length ?: 0
                    runCatching {
                        spanBuilder.setSpan(foldedClickSpan, 0, foldedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // Icon bounds run from 1 to 15 dp converted to pixels, with a zero top margin.
                appendExpandIcon(foldedText, R.raw.icon_chevron_down_fill, DimensionUtils2.toPx(DpConverter2.toDp(1)),
                        DimensionUtils2.toPx(DpConverter2.toDp(1)), DimensionUtils2.toPx(DpConverter2.toDp(15)), DimensionUtils2.toPx(DpConverter2.toDp(15)), DimensionUtils2.toPx(DpConverter2.toDp(0)), false, expandListener)
                text = foldedText
                requestLayout()
            }
        } catch (e: Exception) {
            // On any failure, the passed content is shown with the caller's line limit.
            text = content
            setMaxLines(maxLine)
        }

    }
}
