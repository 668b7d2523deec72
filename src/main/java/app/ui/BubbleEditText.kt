/*
 * A text field drawn inside a speech-bubble shape: BubbleDrawer supplies the path, paints and
 * optional icon that onDraw paints beneath the text, and onSizeChanged rebuilds them for each new
 * size. Setting bubbleStyle flows through applyStyleMetrics into minimum size, padding, the drawer
 * and a rich-text pass. enableSmallScreen, setTextWithRichInfo and mentionText each rerun
 * refreshRichText with one input replaced. refreshRichText applies the font and rich-text entries,
 * and, behind FeatureFlag18, mention spans over the current text. onSelectionChanged calls
 * selectionListener, and BubbleKeyListener reads keyEventHandler.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData
import com.ss.android.ugc.tiktok.lite.R

/**
 * Passed inside a CallInfo to TextUtils6.getEditableText each time this class reads the current
 * text.
 */
private const val EDITABLE_CALL_KEY = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkiSern8jebEl/cjzpOUpHQYe39yz58LcDhZIbKj85QKJea/rjk+x"

class BubbleEditText(context: Context, attrs: AttributeSet?) : SearchEditText(context, attrs, R.attr.x5) {

    /**
     * Holds the bubble's path, fill and stroke paints and icon; style, dark mode and size changes
     * are pushed into it, and onDraw reads from it.
     */
    val bubbleDrawer = BubbleDrawer(context)

    /**
     * Bubble style; applying it updates size, padding and the bubble shape.
     */
    var bubbleStyle: BubbleStyle3 = BubbleStyle3.NORMAL
        set(value) {
            field = value
            // Runs on every assignment, including the one in the first init block, so minimum size
            // and padding are already set during construction.
            applyStyleMetrics(value)
        }

    /**
     * Called with the new selection bounds whenever the selection changes.
     */
    var selectionListener: ((selStart: Int, selEnd: Int) -> Unit)? = null

    /**
     * Key handler invoked prior to default processing. Return true when consumed.
     */
    var keyEventHandler: ((View, Int, KeyEvent) -> Boolean)? = null

    /**
     * Appended to by setEnterPressedListener; duplicates are kept, so adding the same lambda twice
     * stores it twice.
     */
    val enterPressedListeners = arrayListOf<() -> Unit>()

    /**
     * NewLineFilter sets this to true when it swaps a newline for a space; nothing in this class
     * clears it.
     */
    var newLineReplaceHappened: Boolean = false

    /**
     * Rich text entries applied to the text.
     */
    var richTextInfos: List<RichTextInfo>? = null

    /**
     * Mention metadata mirrored to the spans when the feature flag FeatureFlag18 is active.
     */
    var mentionList: List<StoryNoteTextExtra>? = null

    var onExceedMaxLength: (() -> Unit)? = null

    /**
     * Hint shown while the text is empty.
     */
    var prompt: BubblePrompt = BubblePrompt(context.getString(R.string.t2x), PromptType4.DEFAULT)
        /**
         * The initializer writes the backing field directly, so updateHint runs only on later
         * assignments, which come from refreshPrompt.
         */
        private set(value) {
            field = value
            updateHint()
        }

    /**
     * Mentions of type 1 only.
     */
    var mentionText: List<StoryNoteTextExtra>?
        get() = mentionList?.filter { it.type == 1 }
        set(value) {
            // Example: entries of types 1, 2 and 1 leave two stored; a null value stores null,
            // which makes refreshRichText skip the mention pass.
            mentionList = value?.filter { it.type == 1 }
            refreshRichText(mentions = mentionList)
        }

    val selection: Int
        get() = selectionStart

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs before
     * enableSmallScreen is initialized, and the rich-text pass triggered by the bubbleStyle
     * assignment sees it still false.
     */
    init {
        background = null
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        imeOptions = EditorInfo.IME_ACTION_DONE
        // The only filter at first; setMaxLength later replaces the whole array.
        filters = arrayOf(NewLineFilter(this))
        setOnEditorActionListener(HideKeyboardOnEditorAction)
        updateTextAlignment()
        addTextChangedListener(TabTitleTextWatcher(this, 3))
        setOnKeyListener(BubbleKeyListener(this))
        // Assigning through the setter, even with the default value, runs applyStyleMetrics.
        bubbleStyle = BubbleStyle3.NORMAL
    }

    /**
     * Rebuilds rich text settings while honoring the current BubbleStyle3.
     */
    var enableSmallScreen: Boolean = true
        set(value) {
            field = value
            refreshRichText(smallScreen = value)
        }

    var enableDarkMode: Boolean = true
        set(value) {
            field = value
            if (value) {
                // Each attribute falls back to a fixed color when it does not resolve; the
                // non-dark branch uses those same fallbacks directly.
                setTextColor(ThemeAttrResolver2.resolveColorAttr(R.attr.a0r, context) ?: Color.BLACK)
                setHintTextColor(ThemeAttrResolver2.resolveColorAttr(R.attr.a0u, context) ?: 0x7A000000)
            } else {
                setTextColor(Color.BLACK)
                setHintTextColor(0x7A000000)
            }
            bubbleDrawer.setDarkMode(value)
            invalidate()
        }

    init {
        // The property initializer does not run the setter, so this assignment is what applies the
        // colors and the drawer's dark mode.
        enableDarkMode = true
        // Repeats the rich-text pass now that enableSmallScreen holds its initial value.
        refreshRichText()
    }

    /**
     * Pushes measurement metrics and redraws the bubble shape.
     */
    fun applyStyleMetrics(style: BubbleStyle3) {
        minimumWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(style.minWidthDp.toFloat()))
        minimumHeight = DimensionUtils2.roundPx(DpConverter2.dpToPx(style.minHeightDp.toFloat()))
        // Each dp value is converted and rounded on its own, so the bottom padding is the sum of
        // two rounded values rather than one rounded sum.
        setPadding(
            DimensionUtils2.roundPx(DpConverter2.dpToPx(style.contentPaddingHorizontalDp)),
            DimensionUtils2.roundPx(DpConverter2.dpToPx(style.contentPaddingVerticalDp)),
            DimensionUtils2.roundPx(DpConverter2.dpToPx(style.contentPaddingHorizontalDp)),
            DimensionUtils2.roundPx(DpConverter2.dpToPx(style.contentPaddingVerticalDp)) + DimensionUtils2.roundPx(DpConverter2.dpToPx(style.bubblePaddingBottomDp))
        )
        // The drawer gets the new style before the text is restyled with it.
        bubbleDrawer.updateStyle(style)
        refreshRichText(style)
    }

    /**
     * Updates the prompt text and dependent hint copy.
     */
    fun refreshPrompt() {
        // Assigning through the private setter also refreshes the hint.
        prompt = ImmersiveGuidanceResolver.resolveGuidanceText(context, promptEnabled = true)
    }

    /**
     * Clamps caret positions to the editable text range.
     */
    fun setSelectionClamped(value: Int) {
        // Example: with a text length of 5, 9 becomes 5 and -2 becomes 0.
        setSelection(value.coerceIn(0, text.length))
    }

    fun setTextWithRichInfo(text: String?, richTexts: List<RichTextInfo>?) {
        richTextInfos = richTexts
        // A null text and an empty editable both compare as an empty string. When the text differs
        // it is replaced; when it matches, only the spans are rebuilt from richTexts and the
        // existing text stays in place.
        if (TextUtils6.getEditableText(this, CallInfo(EDITABLE_CALL_KEY, null))?.toString().orEmpty() != text.orEmpty()) {
            setText(text)
        } else {
            refreshRichText(richTexts = richTexts)
        }
    }

    fun updateHint() {
        hint = when {
            // Any non-empty editable text blanks the hint; null or empty text falls back to the
            // prompt.
            !TextUtils6.getEditableText(this, CallInfo(EDITABLE_CALL_KEY, null)).isNullOrEmpty() -> ""
            else -> prompt.text
        }
    }

    /**
     * Centers text once it has content; otherwise aligns it to the view start.
     */
    fun updateTextAlignment() {
        textAlignment = if (TextUtils6.getEditableText(this, CallInfo(EDITABLE_CALL_KEY, null)).isNullOrEmpty()) {
            TEXT_ALIGNMENT_VIEW_START
        } else {
            TEXT_ALIGNMENT_CENTER
        }
    }

    /**
     * Reapplies typography, gradients, and mention spans whenever inputs change.
     */
    private fun refreshRichText(
        style: BubbleStyle3 = bubbleStyle,
        smallScreen: Boolean = enableSmallScreen,
        richTexts: List<RichTextInfo>? = richTextInfos,
        mentions: List<StoryNoteTextExtra>? = mentionList
    ) {
        // The font pass always runs, even when the later steps return early.
        RichTextSpanner.applyTuxFont(this, smallScreen, style, null)
        richTexts?.let {
            RichTextSpanner.applyRichText(this, it)
        }
        // Each `return` inside run leaves refreshRichText itself. A missing layout or text ends
        // the whole pass, and empty text skips the span work along with the relayout below.
        if (mentions != null && FeatureFlag18.isEnabled()) {
            (layout ?: return).run {
                val currentText: CharSequence = this@BubbleEditText.text ?: return
                currentText.toString().takeIf { it.isNotEmpty() }?.also { encoded ->
                    var spannable: Spannable
                    var reuseExistingText: Boolean
                    // Spannable text is edited in place after the StoryNoteTextExtra branch strips
                    // existing ReplacementSpan and ClickableSpan instances, so mention spans are
                    // not stacked on each pass; the Spannable branch below does the same.
                    if (currentText is SpannableStringBuilder) {
                        spannable = currentText
                        reuseExistingText = false
                        when (StoryNoteTextExtra::class) {
                            RichTextInfo::class -> RichTextSpanner.removeSpansOfTypes(spannable, GradientTextSpan3::class.java)
                            StoryNoteTextExtra::class -> {
                                RichTextSpanner.removeSpansOfTypes(spannable, ReplacementSpan::class.java, ClickableSpan::class.java)
                            }
                        }
                    } else if (currentText is Spannable) {
                        spannable = currentText
                        reuseExistingText = false
                        when (StoryNoteTextExtra::class) {
                            RichTextInfo::class -> RichTextSpanner.removeSpansOfTypes(spannable, GradientTextSpan3::class.java)
                            StoryNoteTextExtra::class -> {
                                RichTextSpanner.removeSpansOfTypes(spannable, ReplacementSpan::class.java, ClickableSpan::class.java)
                            }
                        }
                    } else {
                        // Plain text gets a spannable copy, and reuseExistingText marks that this
                        // copy must be set back on the view at the end.
                        spannable = SpannableString(encoded)
                        reuseExistingText = true
                    }
                    // Grapheme boundaries are passed to findMentionRange along with the layout,
                    // which is `this` inside run.
                    val graphemes = GraphemeUtils.splitGraphemes(encoded)
                    when (StoryNoteTextExtra::class) {
                        RichTextInfo::class -> {
                            RichTextSpanner.applyGradientSpans(encoded, this, spannable, graphemes, mentions)
                        }
                        StoryNoteTextExtra::class -> {
                            // A mention for which findMentionRange returns null gets no spans.
                            mentions.forEach { mention ->
                                RichTextSpanner.findMentionRange(encoded, mention, this, graphemes)?.let { range ->
                                    val replacement = StoryNoteTextSpan(
                                        ThemeAttrResolver2.resolveAttr(R.attr.a0y, context) ?: R.attr.a0x,
                                        mention
                                    )
                                    // The first field is '@' followed by the nickname; missing ids
                                    // and nickname become empty strings.
                                    val mentionData = MentionSpanData(
                                        StringBuilderUtils.toText(
                                            StringBuilderUtils.newBuilder()
                                                .append('@')
                                                .append(mention.nickname)
                                        ),
                                        mention.userId.orEmpty(),
                                        mention.secUid.orEmpty(),
                                        mention.nickname.orEmpty(),
                                        mention.nickname.orEmpty(),
                                        mention.avatar
                                    )
                                    // Each setSpan sits in its own try, so if one span fails to
                                    // attach, the other is still attempted and no exception leaves
                                    // this method.
                                    try {
                                        spannable.setSpan(
                                            replacement,
                                            range.lower,
                                            range.upper,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    } catch (_: Throwable) {
                                    }
                                    try {
                                        spannable.setSpan(
                                            mentionData,
                                            range.lower,
                                            range.upper,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    } catch (_: Throwable) {
                                    }
                                }
                            }
                        }
                    }
                    // Only a fresh copy needs setText; spans added to an existing Spannable are
                    // already on the view's text.
                    if (reuseExistingText) {
                        this@BubbleEditText.setText(spannable)
                    }
                    requestLayout()
                    invalidate()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Fill goes under the stroke and the stroke under the icon; super.onDraw runs last so the
        // text sits on top of the bubble.
        canvas.drawPath(bubbleDrawer.path, bubbleDrawer.fillPaint)
        bubbleDrawer.strokePaint?.let { stroke -> canvas.drawPath(bubbleDrawer.path, stroke) }
        bubbleDrawer.iconDrawable?.draw(canvas)
        super.onDraw(canvas)
    }

    /**
     * Forwards selection changes to [selectionListener].
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionListener?.invoke(selStart, selEnd)
    }

    /**
     * Rebuilds the bubble path and icon bounds for the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bubbleDrawer.width = w
        bubbleDrawer.height = h
        // The path depends on whether an icon exists, so that flag is checked again on every size
        // change.
        bubbleDrawer.buildPath(bubbleDrawer.style, w, h, bubbleDrawer.iconDrawable != null)
        BubbleDrawer.layoutIcon(bubbleDrawer.style, bubbleDrawer.iconDrawable, w, h)
    }

    fun setEnterPressedListener(action: () -> Unit) {
        enterPressedListeners += action
    }

    /**
     * Installs newline guards plus optional max length filters.
     */
    fun setMaxLength(value: Int) {
        // -1 means no length limit. The array is replaced each time, so a new NewLineFilter is
        // created and any other filter set earlier is dropped.
        filters = if (value == -1) {
            arrayOf(NewLineFilter(this))
        } else {
            arrayOf<InputFilter>(NewLineFilter(this), MaxLengthFilter2(this, value))
        }
    }
}
