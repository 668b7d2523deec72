/*
 * Shows fullText clipped to maxLines. On overflow, the last line ends with an ellipsis and the
 * label built by the expandAction setter, and the collapseAction label follows the full text.
 * applyEllipsis measures with buildLayout and shortens the last line until the label fits. It then
 * swaps the final ellipsis for the label; with IScrollJudge enabled it narrows the text further
 * and leaves the label out. expand() and collapse() switch between two lines and unlimited lines,
 * set the flags and notify listener.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class ExpandableContainer(context: Context, attrs: AttributeSet) :
    TuxTextView(context, attrs, 0) {
    private var expandActionText: SpannableString = SpannableString("")
    private var collapseActionText: SpannableString = SpannableString("")
    var expandActionColor = 0
    /**
     * Plain property: assigning it redraws nothing until applyEllipsis, expand() or collapse()
     * runs.
     */
    var fullText: CharSequence = ""
    var listener: ActionCallback? = null
    private var ellipsized: Boolean = false
    private var expanded: Boolean = false

    /**
     * The label is the ellipsis, a space and value. Both spans start at index 1, so the ellipsis
     * stays outside them: "more" gives "… more" spanned over [1, 6). A failing setSpan is
     * swallowed.
     */
    var expandAction: String? = ""
        set(value) {
            val start = '\u2026'.toString().length
            expandActionText = SpannableString("\u2026 $value")
            try {
                expandActionText.setSpan(
                    FontAttrSpan(62, false),
                    start,
                    expandActionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            try {
                expandActionText.setSpan(
                    CollapseSpan(this),
                    start,
                    expandActionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            field = value
        }

    var collapseAction: String? = ""
        set(value) {
            // Two leading spaces, with spans from index 1: "less" gives "  less" spanned over [1,
            // 6).
            collapseActionText = SpannableString("  $value")

            try {
                collapseActionText.setSpan(
                    FontAttrSpan(62, false),
                    1,
                    collapseActionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            try {
                collapseActionText.setSpan(
                    ExpandSpan(this),
                    1,
                    collapseActionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            field = value
        }

    fun getIsEllipsized(): Boolean = ellipsized

    fun getIsExpand(): Boolean = expanded

    /**
     * Wraps at the view's width under maxLines, then compares only the last line's right edge with
     * maxWidth.
     */
    fun fitsWidth(text: CharSequence, maxWidth: Float): Boolean {
        val layout = buildLayout(maxLines, width, text)
        val line = layout.lineCount - 1
        val position = layout.getLineRight(if (line < 0) 0 else line)
        return position <= maxWidth
    }

    /**
     * Negative widths clamp to 0. Uses the view's paint and line spacing, and ellipsizes text past
     * the given line count.
     */
    fun buildLayout(lines: Int, width: Int, text: CharSequence): StaticLayout {
        val layout = StaticLayout
            .Builder.obtain(text, 0, text.length, paint, if (width < 0) 0 else width)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)

            .setMaxLines(lines)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()

        return layout
    }

    /**
     * Returns true only after setting a shortened text; every false return leaves ellipsized
     * false.
     */
    fun applyEllipsis(): Boolean {
        // No line limit here, so a text wrapping to 3 lines with maxLines 2 overflows.
        val overflow = buildLayout(
            Int.MAX_VALUE, width, fullText
        ).lineCount > maxLines
        if (!overflow) {
            text = fullText
            RichTextHelper.bind(this, null)
            ellipsized = false
            return false
        }
        val richItems = RichTextHelper.parse(context, fullText.toString())
        val richText = RichTextHelper.applySpans(fullText, lineHeight, richItems, null)

        val layout = buildLayout(maxLines, width, richText)
        // Width reserved for the label. With IScrollJudge enabled the label is never inserted, so
        // the ellipsis width is subtracted and only the rest is reserved.
        var actionQ = paint.measureText(expandActionText.toString())
        if (IScrollJudge.isEnabled()) {
            actionQ -= paint.measureText("\u2026")
        }
        val layoutText = layout.text

        // If the layout's text equals fullText, text is left untouched and false is returned.
        if (layoutText != fullText) {
            // Length of all lines before the last one
            var indexStart = 0
            (0 until layout.lineCount - 1).forEach { i ->
                indexStart += layout.getLineEnd(i) - layout.getLineStart(i)
            }
            // indexStart is the last line's start offset, e.g. earlier lines of 20 and 18 chars
            // give 38.
            val suggestEllipsisReal = layoutText.subSequence(0, indexStart)
            // The tail runs to one char past the ellipsis start: a start of 15 gives [38, 54).
            var substring: CharSequence = layoutText.subSequence(
                indexStart,
                layout.getEllipsisStart(layout.lineCount - 1) + indexStart + 1
            )

            val lastStringWidth = paint.measureText(substring.toString())
            val extraWidth = actionQ - (layout.width - lastStringWidth)

            if (extraWidth > 0f) {
                substring = TextUtils.ellipsize(
                    substring,
                    this.paint,
                    width - actionQ,
                    TextUtils.TruncateAt.END
                )
            }
            var mutableText: CharSequence = concatWithSpans(suggestEllipsisReal, substring)

            // Re-lays out the joined text; if its last line still reaches into the reserved label
            // width, a narrower tail is searched.
            if (IScrollJudge.isEnabled() && width > 0) {
                val resultLayout = buildLayout(maxLines, width, mutableText)
                val lastLine = resultLayout.lineCount - 1
                if (resultLayout.getLineRight(if (lastLine < 0) 0 else lastLine) > width - actionQ) {
                    if (width <= 0) {
                        mutableText = concatWithSpans(suggestEllipsisReal, substring)
                    } else {
                        val availableWidth = (width - actionQ).coerceAtLeast(0f)
                        val tail = substring
                        // Ellipsizes the tail to a given width, joins it to the head and tests the
                        // fit.
                        val fitsTail = { tailWidth: Int ->
                            fitsWidth(
                                concatWithSpans(
                                    suggestEllipsisReal,
                                    TextUtils.ellipsize(
                                        tail,
                                        this.paint,
                                        tailWidth.toFloat(),
                                        TextUtils.TruncateAt.END
                                    )
                                ),
                                availableWidth
                            )
                        }
                        var maxTailWidth = paint.measureText(tail.toString()).toInt().coerceAtLeast(0)
                        if (maxTailWidth > 0 && !fitsTail(maxTailWidth)) {
                            // Binary search for the widest tail that still fits
                            var best = 0
                            // Binary search keeps best as the widest fitting pixel width, e.g.
                            // bound 200: 100 fits, 150 fails, 125 is next. If nothing fits, best
                            // stays 0.
                            var low = 0
                            do {
                                val mid = (low + maxTailWidth) ushr 1
                                if (fitsTail(mid)) {
                                    low = mid + 1
                                    best = mid
                                } else {
                                    maxTailWidth = mid - 1
                                }
                            } while (low <= maxTailWidth)
                            maxTailWidth = best
                        }
                        mutableText = concatWithSpans(
                            suggestEllipsisReal,
                            TextUtils.ellipsize(
                                tail,
                                this.paint,
                                maxTailWidth.toFloat(),
                                TextUtils.TruncateAt.END
                            )
                        )

                        // Fallback: ellipsize the whole joined text to availableWidth.
                        if (!fitsWidth(mutableText, availableWidth)) {
                            mutableText = TextUtils.ellipsize(
                                mutableText,
                                this.paint,
                                availableWidth,
                                TextUtils.TruncateAt.END
                            )
                        }
                    }
                }
            }

            // Scans backward for the rightmost ellipsis. Without IScrollJudge it is replaced by
            // expandActionText, which carries its own ellipsis, so "…" becomes "… more".
            for (loopIndex in mutableText.length - 1 downTo 0) {
                if (mutableText[loopIndex] == '\u2026') {
                    if (mutableText.isNotEmpty()) {
                        if (!IScrollJudge.isEnabled()) {
                            text = SpannableStringBuilder().append(mutableText)
                                .replace(loopIndex, loopIndex + 1, expandActionText)
                        } else {
                            text = mutableText
                        }
                        ellipsized = true
                        return true
                    }
                    break
                }
            }

            text = fullText
            ellipsized = false
            return false
        }
        ellipsized = false
        return false
    }

    /**
     * Sets two lines and recomputes the truncation; applyEllipsis overwrites the ellipsized value
     * set here. LinkMovementMethod lets any ClickableSpan in the text take touches.
     */
    fun expand() {
        ellipsized = true
        expanded = false
        movementMethod = LinkMovementMethod.getInstance()
        maxLines = 2
        applyEllipsis()
        listener?.onHide()
    }

    /**
     * Unlimited lines and fullText, plus collapseActionText unless IScrollJudge is enabled;
     * movementMethod is left unchanged.
     */
    fun collapse() {
        ellipsized = false
        expanded = true
        maxLines = Integer.MAX_VALUE
        if (IScrollJudge.isEnabled()) {
            text = SpannableStringBuilder().append(fullText)
        } else {
            text = SpannableStringBuilder().append(fullText).append(collapseActionText)
        }
        listener?.onShow()
    }

    /**
     * Runs after the property initializers, which bypass the setters, so these assignments are
     * what first build the labels. A null theme color becomes 0.
     */
    init {
        val colorId = ThemeAttrResolver2.resolveColor(R.attr.a0u, context)
        expandActionColor = colorId ?: 0
        ellipsize = TextUtils.TruncateAt.END
        expandAction = context.resources.getString(R.string.cgh)
        collapseAction = context.resources.getString(R.string.ixi)
    }

    companion object {
        @JvmStatic
        fun concatWithSpans(base: CharSequence, target: CharSequence): CharSequence {
            val spannableStringBuilder: SpannableStringBuilder =
                SpannableStringBuilder().append(base)
            var targetSpanned: CharSequence = target

            if (target is Spanned) {
                // Copy the spans onto a fresh builder, cloning color spans
                val copy = SpannableStringBuilder(target.toString())
                target.getSpans(0, target.length, Any::class.java).forEach { span ->
                    val start = target.getSpanStart(span)
                    val end = target.getSpanEnd(span)
                    val flags = target.getSpanFlags(span)
                    val newSpan: Any = if (span is ForegroundColorSpan) {
                        ForegroundColorSpan(span.foregroundColor)
                    } else {
                        span
                    }
                    try {
                        copy.setSpan(newSpan, start, end, flags)
                    } catch (e: Throwable) {
                    }
                }
                targetSpanned = copy
            }

            return spannableStringBuilder.append(targetSpanned)
        }
    }
}
