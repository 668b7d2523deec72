/*
 * Shows a text collapsed to limitedMaxLines lines that ends in an ellipsis and an expand action,
 * and switches to the full text when expanded. Every property setter and onMeasure end in
 * updateText, which lays out originalText with a StaticLayout and decides whether it overflows.
 * When it does, updateText splices the styled expand action into a truncated copy of the text. The
 * result is cached in displayedText, so the expanded setter can switch between it and originalText
 * without laying the text out again. Layout needs a positive content width, so text set before the
 * first measure is laid out only when onMeasure sees a new width.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Text view that collapses its text to limitedMaxLines and ends it with an expand action.
 */
class ExpandableTextView4(context: Context, attrs: AttributeSet) : TuxTextView(context, attrs, 0) {

    /** Whether the text is too long and needs expand/collapse. */
    private var expandable = false

    /** The displayed text at collapsed state. */
    private var displayedText: CharSequence? = null

    /** The full original text. */
    var originalText: String = ""
        set(value) {
            field = value
            // measuredWidth is 0 before the first measure, so updateText returns early here and
            // onMeasure lays the text out later; refresh is false because the expand action layout
            // does not depend on originalText.
            updateText(
                (measuredWidth - compoundPaddingStart - compoundPaddingEnd),
                refresh = false
            )
        }

    /** Ellipsis followed by the expand action, styled with spans. */
    private var expandActionText: SpannableString = SpannableString("")

    /** Text displayed in the expand button. */
    var expandAction: String = ""
        set(value) {
            field = value
            // The action string starts with U+2026 and a space so that it can stand in for the
            // single ellipsis character that TextUtils.ellipsize inserts; for expandAction "more"
            // it is "… more", six characters long.
            expandActionText = SpannableString(buildString { append('\u2026'); append(' '); append(value) })
                .apply {
                    // Both spans start at index 1, after the ellipsis, so only the space and the
                    // action text are styled; any failure while setting a span is ignored.
                    try { setSpan(FontAttrSpan(42, false), '\u2026'.toString().length, length, 33) } catch (_: Throwable) {}
                    try { setSpan(ForegroundColorSpan(expandActionColor), '\u2026'.toString().length, length, 33) } catch (_: Throwable) {}
                }
            updateText(
                (measuredWidth - compoundPaddingStart - compoundPaddingEnd),
                refresh = true
            )
        }

    /** Color of the expand button. */
    var expandActionColor: Int = ResourceColors.getColor(context, android.R.color.holo_purple)
        set(value) {
            field = value
            // This adds another color span over the same range of the existing SpannableString;
            // refresh then rebuilds expandActionLayout so the layout is measured again with the
            // new styling.
            expandActionText.apply {
                try { setSpan(ForegroundColorSpan(value), '\u2026'.toString().length, length, 33) } catch (_: Throwable) {}
            }
            updateText(
                (measuredWidth - compoundPaddingStart - compoundPaddingEnd),
                refresh = true
            )
        }

    /** The maximum lines of text when collapsed, set within the maxLines limitations. */
    var limitedMaxLines: Int = 3
        set(value) {
            // A maxLines of -1 means no upper limit; otherwise the collapsed line count may not
            // exceed maxLines, so with maxLines 5 a value of 3 is accepted and a value of 6
            // throws.
            if (maxLines == -1 || value <= maxLines) {
                field = value
                updateText(
                    (measuredWidth - compoundPaddingStart - compoundPaddingEnd),
                    refresh = false
                )
            } else {
                // trimIndent strips the blank first and last lines and the shared indentation from
                // the message.
                val message = buildString {
                    append("\n                    maxLines (")
                    append(maxLines)
                    append(") must be greater than or equal to limitedMaxLines (")
                    append(value)
                    append("). \n                    maxLines can be -1 if there is no upper limit for lineCount.\n                ")
                }.trimIndent()
                message.toString()
                throw IllegalStateException(message)
            }
        }

    /** The expand action text layout. */
    private var expandActionLayout: StaticLayout? = null

    /** Whether the text is currently collapsed. */
    var collapsed: Boolean = true
        private set

    /** Whether the text is currently expanded. */
    var expanded: Boolean
        get() = !collapsed
        /**
         * The assigned value sets collapsed. The text follows collapsed, and the height is reset to
         * WRAP_CONTENT (-2).
         */
        internal set(value) {
            collapsed = !value
            setText(
                if (collapsed) displayedText else originalText
            )
            val lp = this.layoutParams
            lp.height = -2
            ViewUtils5.applyLayoutParams(this, lp)
        }

    /** The animator for expand/collapse animation. */
    private var animator: Animator? = null

    /** Caches the view width to determine if a re-layout is needed. */
    private var lastMeasuredWidth = 0

    /**
     * expandAction is set before originalText and limitedMaxLines so that expandActionText is
     * ready for their updateText calls, although each of these calls returns early while the view
     * is still unmeasured.
     */
    init {
        setEllipsize(TextUtils.TruncateAt.END)

        val styleableAttrs = context.obtainStyledAttributes(
            attrs, com.ss.android.ugc.aweme.app.R.styleable.ExpandableTextView
        )

        this.expandAction = context.getString(R.string.e97)
        // The theme color is applied only when the attribute resolves; otherwise the holo_purple
        // default stays.
        ThemeAttrResolver2.resolveColor(R.attr.a0z, context)?.let { this.expandActionColor = it }

        // A missing rawText attribute keeps the empty default text.
        originalText = ViewUtils5.getStringAttr(
            styleableAttrs,
            com.ss.android.ugc.aweme.app.R.styleable.ExpandableTextView_rawText
        ) ?: originalText

        // collapsedMaxLines falls back to the current value of 3; the setter already throws when
        // the value exceeds maxLines, and the check below applies the same rule before the
        // attributes are recycled.
        this.limitedMaxLines = styleableAttrs.getInt(
            com.ss.android.ugc.aweme.app.R.styleable.ExpandableTextView_collapsedMaxLines,
            this.limitedMaxLines
        )
        if (maxLines == -1 || this.limitedMaxLines <= maxLines) {
            styleableAttrs.recycle()
        } else {
            val message = """
                maxLines (${maxLines}) must be greater than or equal to limitedMaxLines (${this.limitedMaxLines}). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
            message.toString()
            throw IllegalStateException(message)
        }
    }

    /**
     * The flag is stored directly; the next updateText call overwrites it from the measured
     * result.
     */
    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    /**
     * Builds a static layout with specified number of lines.
     */
    private fun buildLayout(numberOfLines: Int, width: Int, text: CharSequence): StaticLayout {
        // Negative widths are clamped to 0, and END ellipsizing together with setMaxLines cuts the
        // text after numberOfLines lines.
        val maxWidth = if (width < 0) 0 else width
        return StaticLayout.Builder
            .obtain(text, 0, text.length, this.paint, maxWidth)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(numberOfLines)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .build()
    }

    /**
     * Re-lays out the text in the text view.
     * If "refresh" is true, the expand button layout is also re-calculated.
     */
    private fun updateText(containerWidth: Int, refresh: Boolean) {
        if (containerWidth <= 0) {
            return
        }

        val mainLayout = buildLayout(this.limitedMaxLines, containerWidth, originalText)

        if (refresh) {
            expandActionLayout = buildLayout(1, containerWidth, expandActionText)
        }

        var displayContent: CharSequence? = mainLayout.text
        // Text that fits within limitedMaxLines reads back unchanged from the layout, so it is
        // shown as is, without an expand action.
        if (mainLayout.text.toString() == originalText) {
            expandable = false
            displayContent = originalText
        } else {
            expandable = true
            // totalWidth adds up the drawn width of every collapsed line, treating the visible
            // text as one long line; for lines of 300, 310 and 280 px it is 890, and with a 60 px
            // action 830 px remain for the ellipsized text.
            var totalWidth = 0
            for (i in 0 until mainLayout.lineCount) {
                totalWidth += mainLayout.getLineWidth(i).toInt()
            }

            val expandActionWidth = expandActionLayout?.getLineWidth(0) ?: 0f
            val availableWidth = totalWidth - expandActionWidth
            // TextUtils.ellipsize shortens originalText to fit a single line of availableWidth and
            // ends it with an ellipsis, or returns an empty string when not even the ellipsis
            // fits.
            val ellipsized = TextUtils.ellipsize(
                originalText, paint, availableWidth, TextUtils.TruncateAt.END
            )

            val ellipsisIndex = ellipsized.indexOf('\u2026')

            if (ellipsized == "") {
                // None of the text fits beside the expand action
                displayContent = expandActionLayout?.text
            } else if (ellipsisIndex != -1) {
                // Set expand button text where the ellipsis was placed
                val builder = SpannableStringBuilder()
                    .append(ellipsized)
                    .replace(ellipsisIndex, ellipsisIndex + 1, expandActionLayout?.text)
                // displayContent refers to the builder itself, so the deletions below change the
                // text that is finally shown.
                displayContent = builder

                // Trim characters before the expand action until the text fits in limitedMaxLines
                val workingText = builder
                // DynamicLayout watches workingText, so each deletion below re-wraps the text and
                // keeps lineCount current; the builder API is used from API 28 and the deprecated
                // constructor before that.
                val dynamicLayout = if (Build.VERSION.SDK_INT >= 28) {
                    DynamicLayout.Builder
                        .obtain(workingText, paint, mainLayout.width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(false)
                        .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                        .build()
                } else {
                    @Suppress("DEPRECATION")
                    DynamicLayout(
                        workingText,
                        workingText,
                        paint,
                        mainLayout.width,
                        Layout.Alignment.ALIGN_NORMAL,
                        this.lineSpacingMultiplier,
                        this.lineSpacingExtra,
                        false
                    )
                }

                // The case-sensitive search puts the cursor on the last character before the
                // expand action; if the action text is not found, the cursor is -2 and no trimming
                // happens.
                var cursor = workingText.indexOf(
                    expandActionLayout?.text.toString(),
                    0,
                    false
                ) - 1
                // Characters are removed one at a time, right to left, with the action left
                // intact, until the text wraps into limitedMaxLines or nothing is left before the
                // action; if the spliced text wraps to 4 lines with limitedMaxLines 3, deletion
                // goes on until it wraps to 3.
                while (cursor >= 0 && dynamicLayout.lineCount > this.limitedMaxLines) {
                    workingText.delete(cursor, cursor + 1)
                    cursor--
                }
            }
        }

        // Caching the collapsed text lets the expanded setter restore it later without another
        // layout pass.
        displayedText = displayContent

        // While the view is expanded the full text stays on screen, and the collapsed version is
        // only stored.
        setText(
            if (!collapsed) originalText else displayContent
        )
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops any expand or collapse animation from continuing after the view is
        // detached.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerWidth = (MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingStart - compoundPaddingEnd)

        val animInProgress = animator?.isRunning ?: false
        // The text is laid out again only when the content width changes and no animation is
        // running; refresh is true because the expand action layout depends on the width.
        if (containerWidth != lastMeasuredWidth && !animInProgress) {
            lastMeasuredWidth = containerWidth
            updateText(containerWidth, refresh = true)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Always ends with END, will ignore user-chosen ellipsize values.
     */
    override fun setEllipsize(ellipsize: TextUtils.TruncateAt?) {
        super.setEllipsize(TextUtils.TruncateAt.END)
    }

    /**
     * Rejects a "maxLines" below "limitedMaxLines", otherwise applies it and re-lays out the text.
     */
    override fun setMaxLines(maxLines: Int) {
        if (maxLines == -1 || this.limitedMaxLines <= maxLines) {
            super.setMaxLines(maxLines)
            // The current measured width is used, so before the first measure this call returns
            // without changing the text.
            updateText(
                (this.measuredWidth - compoundPaddingStart - compoundPaddingEnd),
                refresh = false
            )
        } else {
            val message = """
                maxLines (${maxLines}) must be greater than or equal to limitedMaxLines (${this.limitedMaxLines}). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
            message.toString()
            throw IllegalStateException(message)
        }
    }
}
