/*
 * Shows originalText cut to at most limitedMaxLines lines and, when it runs longer, replaces the
 * tail of the last visible line with the tappable span held in expandActionSpan. Setting
 * originalText puts the full text in place, then either registers pre-draw and global-layout
 * listeners (when collapsible) or calls updateCollapsedText right away with the current width.
 * updateCollapsedText measures with buildLayout and keeps the full text when it fits. Otherwise it
 * splices the text of expandActionLayout into the truncated text, stores the result in
 * displayedText and shows it. Any running animator is cancelled on detach.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

open class ExpandableTextView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : TuxTextView(context, attrs, defStyleAttr) {

    /**
     * A new value rebuilds the collapsed text using the measured width minus compound padding;
     * assigning the current value returns early so no relayout work repeats.
     */
    var limitedMaxLines = 6
        set(value) {
            if (field == value) return
            field = value
            updateCollapsedText(measuredWidth - compoundPaddingStart - compoundPaddingEnd)
        }
    /**
     * Falls back to 0 when the theme attribute resolves to null.
     */
    var expandActionColor = ThemeAttrResolver2.resolveColor(R.attr.a0u, context) ?: 0
    @JvmField
    var expandActionSpan = SpannableString("")
    var expandAction: String = context.resources.getString(R.string.cgh)
        set(value) {
            field = value
            // The label is prefixed with an ellipsis and a space, and both spans start at index 1,
            // so the ellipsis itself is neither styled nor clickable. Example: label "more" gives
            // "… more" (length 6), with spans over indices 1 to 6.
            expandActionSpan = SpannableString("\u2026 $value")
            // A failing setSpan is swallowed, leaving that part of the label unstyled or
            // unclickable.
            try {
                expandActionSpan.setSpan(FontAttrSpan(62, false), 1, expandActionSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {}
            try {
                expandActionSpan.setSpan(ExpandClickSpan(this), 1, expandActionSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {}
        }

    var originalText: CharSequence = ""
        set(value) {
            field = value
            setText(value)
            // Both maxLines and limitedMaxLines are reset to foldLineCount (6) on every
            // assignment, so a limit set earlier is overwritten; the limitedMaxLines setter then
            // rebuilds only if the value actually changed.
            setMaxLines(foldLineCount)
            limitedMaxLines = foldLineCount
            if (collapsible) {
                setMaxLines(limitedMaxLines)
                preDrawListener = PreDrawDispatcher2(this, 0)
                ViewObserverUtils.addPreDrawListener(viewTreeObserver, preDrawListener)
                // The earlier global-layout listener is removed before the new one is registered,
                // so at most the one tracked in layoutListener stays attached.
                layoutListener?.let {
                    ViewObserverUtils.removeGlobalLayoutListener(viewTreeObserver, it)
                }
                val listener = GlobalLayoutDispatcher2(this, 13)
                layoutListener = listener
                ViewObserverUtils.addGlobalLayoutListener(viewTreeObserver, listener)
            } else {
                // Collapses immediately; before the first layout, width is 0 and
                // updateCollapsedText returns without change.
                updateCollapsedText(width)
            }
        }
    @JvmField
    var displayedText: CharSequence? = null
    @JvmField
    var collapsible = true
    @JvmField
    var animator: Animator? = null
    @JvmField
    var expandActionLayout: StaticLayout? = null
    lateinit var preDrawListener: PreDrawDispatcher2
    @JvmField
    var availableWidth: Int = 0
    @JvmField
    var layoutListener: GlobalLayoutDispatcher2? = null

    init {
        setEllipsize(TextUtils.TruncateAt.END)
        setMovementMethod(LinkMovementMethod.getInstance())
        // Runs the setter so expandActionSpan is built for the default label.
        expandAction = expandAction
        // A highlight colour of 0 is fully transparent, so tapping the clickable span draws no
        // highlight background.
        highlightColor = 0
    }

    /**
     * Builds an ellipsizing layout of the text with the view's paint and line spacing; a negative
     * width is clamped to 0.
     */
    fun buildLayout(lines: Int, width: Int, text: CharSequence): StaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, if (width < 0) 0 else width)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(lines)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()

    /**
     * A NullPointerException from the superclass long-click handling is swallowed and the click is
     * reported as handled.
     */
    final override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (e: NullPointerException) {
            true
        }
    }

    final override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private val foldLineCount: Int
        get() = 6

    /**
     * Any requested mode, including null, is replaced by END.
     */
    override fun setEllipsize(text: TextUtils.TruncateAt?) {
        super.setEllipsize(TextUtils.TruncateAt.END)
    }

    fun updateCollapsedText(width: Int) {
        // Does nothing for a non-positive width, an empty current text, or an empty originalText.
        if (width <= 0) return
        val displayText = text
        if (displayText == null || displayText.isEmpty()) return
        if (originalText.isEmpty()) return
        availableWidth = width
        // An unlimited layout counts the real lines; if they fit within limitedMaxLines the full
        // text is shown and the span binding runs with null.
        val realLayout = buildLayout(Int.MAX_VALUE, width, originalText)
        if (realLayout.lineCount <= limitedMaxLines) {
            setText(originalText)
            TextViewUtils5.bindSpans(this, null)
            return
        }
        val parsedSpans = TextViewUtils5.parseSpans(context, originalText.toString())
        val spannableStr = TextViewUtils5.buildSpannedText(originalText, lineHeight, parsedSpans, null)
        val staticLayout = buildLayout(limitedMaxLines, width, spannableStr)
        expandActionLayout = buildLayout(1, width, expandActionSpan)
        val layoutText = staticLayout.text
        // Splicing runs only when the layout's characters differ from originalText; otherwise the
        // original is shown unchanged.
        displayedText = if (layoutText.toString() != originalText.toString()) {
            try {
                // endIndex is the summed length of the lines indexed by MathUtils4.until(0,
                // lineCount - 1); the tail then runs from there to the last line's ellipsis start
                // plus one character.
                val endIndex = MathUtils4.until(0, staticLayout.lineCount - 1).sumBy { staticLayout.getLineEnd(it) - staticLayout.getLineStart(it) }
                val beginString = layoutText.subSequence(0, endIndex)
                val endSequence = layoutText.subSequence(endIndex, staticLayout.getEllipsisStart(staticLayout.lineCount - 1) + endIndex + 1)
                // If the action is wider than the free space after the tail, the tail is
                // ellipsized to the layout width minus the action width minus two 2dp margins.
                // Example: width 1000, tail 900, action 150 gives gap 100; 150 - 100 > 0, so the
                // tail is fitted into 1000 - 150 - 4dp.
                val endSequenceGap = staticLayout.width - paint.measureText(endSequence.toString())
                val expandActionWidth = expandActionLayout?.getLineWidth(0) ?: 0f
                val endSequenceEdited = if (expandActionWidth - endSequenceGap > 0) {
                    val w = staticLayout.width - expandActionWidth - DimensionUtils2.toFloatValue(DpConverter2.dpToPx(2)) - DimensionUtils2.toFloatValue(DpConverter2.dpToPx(2))
                    TextUtils.ellipsize(endSequence, paint, w, TextUtils.TruncateAt.END)
                } else {
                    endSequence
                }
                val finalStringBuilder = SpannableStringBuilder().append(beginString).append(endSequenceEdited)
                /* last position of ellipsis, else the last character */
                val pos = finalStringBuilder.indices.findLast { finalStringBuilder[it] == '\u2026' } ?: (finalStringBuilder.length - 1)
                // An empty result shows the action text alone.
                if (finalStringBuilder.isEmpty()) {
                    expandActionLayout?.text
                } else if (pos != -1) {
                    // The found character is swapped for the action text, which carries its own
                    // leading ellipsis.
                    val replaced = SpannableStringBuilder().append(finalStringBuilder).replace(pos, pos + 1, expandActionLayout?.text)
                    val actionStart = replaced.indexOf(expandActionLayout?.text.toString())
                    val len = expandActionLayout?.text?.length ?: 0
                    val actionEnd = actionStart + len
                    // drop whatever follows the expand action
                    if (actionEnd > 0 && actionEnd < replaced.length - 1) replaced.subSequence(0, actionEnd) else replaced
                } else {
                    layoutText
                }
            } catch (ignored: Exception) {
                originalText
            }
        } else {
            originalText
        }
        setText(displayedText)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
