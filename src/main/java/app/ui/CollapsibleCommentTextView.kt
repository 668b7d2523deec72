/*
 * Shows a comment's text folded to a limited number of lines, with an inline "… action" link, and
 * animates between the folded and full text. bindComment sets originalText, whose setter reads
 * line limits from the Comment and then either registers tree observers or calls
 * updateCollapsedText directly. updateCollapsedText lays the text out with StaticLayout, decides
 * whether folding is needed and builds collapsedText with the action spliced in at the ellipsis.
 * toggleCollapsed swaps between collapsedText and originalText and animates the height change. The
 * expanded and needCollapse state is written onto the bound Comment, and an optional translation
 * view receives each computed layout.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.addGlobalLayoutListenerForLifecycle
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.findLifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.tiktok.lite.R
import lambda.ReportCallable
import lambda.ToggleAnimatorAdapter
import lambda.ToggleUpdateListener

/**
 * A TextView that owns both the full text (originalText) and a precomputed folded form
 * (collapsedText); which one is shown depends on collapsed and needCollapse.
 */
open class CollapsibleCommentTextView :
    TuxTextView,
    CommentTranslateView {
    companion object {
        /**
         * Used as the "no limit" line count for limit mode 1 and for forced expansion; elsewhere
         * the class uses Int.MAX_VALUE for the same purpose.
         */
        private const val UNLIMITED_MAX_LINES = 100000
    }

    /**
     * When set, registerLayoutListener keeps an existing listener instead of replacing it, and
     * onDetachedFromWindow removes the layout listener.
     */
    var fixMemoryLeak: Boolean = false
    var enableCollapsed = false
    private var comment: Comment? = null
    private var traceId: String? = null
    private var pageName: String? = null
    private var enterMethod: String? = null
    private var layoutListener: MultiLayoutListener? = null
    private var preDrawListener: ViewPreDrawListener? = null
    private var expandToggleListener: CommentViewListener? = null
    /**
     * Folded text with the action link inserted; it is rebuilt by every updateCollapsedText call,
     * and it equals originalText when the text fits.
     */
    private var collapsedText: CharSequence? = null

    /**
     * Written on every layout pass and only read for logging.
     */
    private var oldTextWidth = 0
    private var animator: Animator? = null

    private var expandLayout: StaticLayout? = null
    private var showAllLayout: StaticLayout? = null
    private val unlimitedMaxLines = UNLIMITED_MAX_LINES
    /**
     * Number of counted lines to show while folded. Assigning a new value immediately recomputes
     * the folded text from the current inner width (measuredWidth minus the compound paddings);
     * assigning the same value does nothing.
     */
    var limitedMaxLines: Int = CharLimitConfigHolder.defaultFoldLines()
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateCollapsedText(
                measuredWidth - compoundPaddingStart - compoundPaddingEnd,
                ""
            )
        }

    /**
     * Mirrored onto the bound Comment, so a rebound row can read whether its text was truncated.
     */
    var needCollapse: Boolean = false
        private set(value) {
            field = value
            comment?.needCollapse = value
        }

    var ellipsisColor = 0
    var expandActionColor = 0

    /**
     * Built only in long-comment mode. The key is a 1-based count of visible lines, and the value
     * is how many physical layout lines are needed to reach it. For example, physical lines
     * "Hello", " ", "World" give {1→1, 2→3}, because the blank line is skipped.
     */
    private val lineCountMap = mutableMapOf<Int, Int>()

    /**
     * Stays -1 until bindComment copies it from the log params; it is only passed on to the
     * expand-click report.
     */
    private var position = -1
    private var itemIndex = -1

    private var expandActionText = SpannableString("")
    private var showAllActionText = SpannableString("")

    /**
     * The translation view is created on first access, with enableTranslateOnce taken from a debug
     * setting.
     */
    private val translationViewLazy = LazyFactory2.create {
        DebugSwitcher.getSettingForTU(R.string.cl2).let {
            context.commentTranslateView {
                enableTranslateOnce = it
            }
        }
    }
    /**
     * Stored inverted on Comment.isExpand, so the state belongs to the data and survives view
     * recycling. The setter writes nothing when no comment is bound.
     */
    var collapsed: Boolean
        get() = !BooleanUtils.isTrue(
            comment?.isExpand
        )
        private set(collapsed) {
            comment?.isExpand = !collapsed
        }

    private var useLayoutObserver = true
    private val translationTextView: ColorHolder3?
        get() = translationViewLazy.value as ColorHolder3?

    private val foldLineCount: Int
        get() = CharLimitConfigHolder.defaultFoldLines()

    /**
     * Maximum physical line count in lineCountMap, i.e. the number of layout lines needed to show
     * every counted line; it is null when the map is empty.
     */
    val maxActualLine: Int?
        get() = CollectionUtils.maxOrNull(lineCountMap.values)

    /**
     * Colours are resolved before the action setters run, because those setters capture
     * ellipsisColor in a ForegroundColorSpan.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        expandActionColor = ThemeAttrResolver2.resolveInt(
            R.attr.a0u,
            context
        ) ?: 0
        ellipsisColor = ThemeAttrResolver2.resolveInt(
            R.attr.a0r,
            context
        ) ?: 0
        SpannableString("")

        // This goes through the overridden setEllipsize, which pins END anyway.
        this.ellipsize = TextUtils.TruncateAt.END
        if (ContextHolder2.getLimitModeValue() != 1) {
            // A Kotlin property initializer does not run the custom setter, so the action spans
            // only exist once the setter is called here or in bindComment.
            expandAction = context.resources.getString(R.string.cgh)
        }
        if (LazyFlag3779.isEnabled()) {
            showAllAction = context.resources.getString(R.string.knl)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    /**
     * Assigning this sets the visible text right away, and then, when the character limit is
     * enabled, recalculates the line limits and schedules or performs the folding pass.
     */
    var originalText: CharSequence = ""
        set(value) {
            field = value
            text = value

            if (!CharLimitConfigHolder.isEnabled()) return

            val curComment = comment
            // The fold limit comes from the comment's stored curTextMaxLines, or from the default
            // fold lines when there is no comment.
            if (curComment == null || maxLines != curComment.curTextMaxLines) {
                maxLines = curComment?.curTextMaxLines ?: CharLimitConfigHolder.defaultFoldLines()
            }

            // Limit mode 1 shows everything: both limits become UNLIMITED_MAX_LINES.
            if (ContextHolder2.getLimitModeValue() == 1) {
                limitedMaxLines = unlimitedMaxLines
                maxLines = unlimitedMaxLines
            } else if (LongCommentWritingUtils.isLongCommentEnabled()) {
                // Long-comment mode takes the limit from curTextLimitedLines rather than
                // curTextMaxLines. Changing limitedMaxLines here already triggers an
                // updateCollapsedText through its setter.
                if (curComment == null || limitedMaxLines != curComment.curTextLimitedLines) {
                    limitedMaxLines = curComment?.curTextLimitedLines ?: CharLimitConfigHolder.defaultFoldLines()
                }
            } else {
                if (curComment == null || limitedMaxLines != curComment.curTextMaxLines) {
                    limitedMaxLines = curComment?.curTextMaxLines ?: CharLimitConfigHolder.defaultFoldLines()
                }
            }

            // The observer path waits for layout, because the width may not be known yet. The
            // other path computes immediately from the current width.
            if (useLayoutObserver) {
                maxLines = limitedMaxLines
                preDrawListener = ViewPreDrawListener(this)
                ViewUtils5.addPreDrawListener(
                    viewTreeObserver,
                    preDrawListener
                )
                registerLayoutListener()
            } else {
                updateCollapsedText(
                    width,
                    "reset_text"
                )
            }
        }

    /**
     * Builds expandActionText as "…", a space, and the action. The whole string later replaces the
     * ellipsis in the folded text, so the mark is kept as its first character.
     */
    var expandAction: String? = context.resources.getString(R.string.cgh)
        set(action) {
            field = action
            val layoutMark = "\u2026"
            expandActionText = SpannableString(
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append(
                        layoutMark
                    ).append(
                        " "
                    ).append(
                        action
                    )
                )
            )
            // span errors are ignored so that the action text stays usable
            try {
                // The font span starts after the mark and covers the space plus the action.
                expandActionText.setSpan(
                    FontAttrSpan(
                        62,
                        false
                    ),
                    layoutMark.length,
                    expandActionText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            // With ThrottleGate on, the click span covers the ellipsis too and the ellipsis gets
            // ellipsisColor. Otherwise only the part after the mark is clickable.
            if (ThrottleGate.isSettingOn()) {
                val clickSpan = ExpandActionSpanA(
                    this
                ).apply {
                    this.underlined = true
                }
                try {
                    expandActionText.setSpan(
                        clickSpan,
                        0,
                        expandActionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
                try {
                    expandActionText.setSpan(
                        ForegroundColorSpan(
                            ellipsisColor
                        ),
                        0,
                        layoutMark.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            } else {
                val clickSpan = ExpandActionSpanB(
                    this
                ).apply {
                    this.underlined = true
                }
                try {
                    expandActionText.setSpan(
                        clickSpan,
                        layoutMark.length,
                        expandActionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            }
        }

    /**
     * Same construction as expandAction, for the "show all" action. updateCollapsedText uses it
     * when LazyFlag3779 is enabled and limitedMaxLines exceeds the default fold lines.
     */
    var showAllAction: String? = context.resources.getString(R.string.knl)
        set(action) {
            field = action
            val layoutMark = "\u2026"
            showAllActionText = SpannableString(
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append(
                        layoutMark
                    ).append(
                        " "
                    ).append(
                        action
                    )
                )
            )
            // span errors are ignored so that the action text stays usable
            try {
                // The font span starts after the ellipsis mark, as in expandAction.
                showAllActionText.setSpan(
                    FontAttrSpan(
                        62,
                        false
                    ),
                    layoutMark.length,
                    showAllActionText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            // Click-span coverage depends on ThrottleGate, the same way as in expandAction.
            if (ThrottleGate.isSettingOn()) {
                val clickSpan = ExpandSpanA(
                    this
                ).apply {
                    this.underlined = true
                }
                try {
                    showAllActionText.setSpan(
                        clickSpan,
                        0,
                        showAllActionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
                try {
                    showAllActionText.setSpan(
                        ForegroundColorSpan(
                            ellipsisColor
                        ),
                        0,
                        layoutMark.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            } else {
                val clickSpan = ExpandSpanB(
                    this
                ).apply {
                    this.underlined = true
                }
                try {
                    showAllActionText.setSpan(
                        clickSpan,
                        layoutMark.length,
                        showAllActionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            }
        }

    /**
     * Binds the comment and the logging context, then assigns originalText last, because that
     * assignment starts the folding work that reads the comment.
     */
    fun bindComment(
        commentText: CharSequence?,
        data: Comment?,
        logParam: TranslationLogParams2
    ) {
        // A null data keeps the previously bound comment.
        data?.let {
            this.comment = it //Update Comment Data
            translationTextView?.run {
                this.comment = it
                refresh() //Update Tv Display
            }
        }
        position = logParam.position
        itemIndex = logParam.itemIndex
        enterMethod = logParam.enterMethod
        traceId = logParam.traceId
        pageName = logParam.pageName
        if (ContextHolder2.getLimitModeValue() != 1) {
            // Reassigning rebuilds the action spans on each bind, unless limit mode 1 is active.
            expandAction = context.resources.getString(R.string.cgh)
        }
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("bindCommentTextWithEllipsize ").append(commentText)
        )
        // A null text becomes "", which makes updateCollapsedText return early.
        originalText = commentText ?: ""
    }

    /**
     * Installs a MultiLayoutListener on the view tree observer. Normally any old listener is
     * removed first, so only one stays attached.
     */
    fun registerLayoutListener() {
        if (fixMemoryLeak && layoutListener != null) {
            return
        }
        layoutListener?.run {
            ViewUtils5.removeLayoutListener(
                viewTreeObserver,
                this
            )
        }
        layoutListener = MultiLayoutListener(
            this,
            5
        )
        if (fixMemoryLeak) {
            layoutListener
                ?: return
            ViewUtils5.addLayoutListener(
                viewTreeObserver,
                this.layoutListener
            )
        } else {
            // When post mode is enabled, the listener is tied to a lifecycle owner. If none is
            // found, the method returns without attaching, although the new listener stays stored
            // in the field.
            val iPostMode = pluggableSpi(IPostModeService::class.java)
            if (iPostMode?.isEnabledForPost() == true) {
                val lifecycleOwner = findLifecycleOwner(this) ?: CoroutineLauncher2.getLifecycleOwner(
                    this
                ) ?: return
                layoutListener?.run {
                    addGlobalLayoutListenerForLifecycle(
                        viewTreeObserver,
                        lifecycleOwner,
                        this
                    )
                }
            } else {
                ViewUtils5.addLayoutListener(
                    viewTreeObserver,
                    this.layoutListener
                )
            }
        }
    }

    final override fun showTranslateButton() {
    }

    /**
     * Reattaches the layout listener and refreshes the translation view. Both are skipped when the
     * character limit is disabled; the dark-mode call still runs.
     */
    fun onViewAttached() {
        DarkModeChecker2.applyDarkMode(
            -2,
            this
        )
        if (!CharLimitConfigHolder.isEnabled()) return
        registerLayoutListener()
        translationTextView?.refresh()
    }

    /**
     * Detaches both tree listeners, clears the fields so registerLayoutListener starts fresh, and
     * releases the translation view.
     */
    fun unregisterListeners() {
        if (!CharLimitConfigHolder.isEnabled()) return
        layoutListener?.run {
            ViewUtils5.removeLayoutListener(
                viewTreeObserver,
                this
            )
        }
        layoutListener = null

        preDrawListener?.run {
            ViewUtils5.removePreDrawListener(
                viewTreeObserver,
                this
            )
        }
        preDrawListener = null

        translationTextView?.release()
    }

    final override fun onDetachedFromWindow() {
        if (fixMemoryLeak) {
            layoutListener?.run {
                ViewUtils5.removeLayoutListener(
                    viewTreeObserver,
                    this
                )
            }
        }
        // Cancelling stops a running height animation from updating a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * A NullPointerException thrown by the platform long-click is swallowed and the click is
     * reported as handled (true). When a comment is bound, the error is reported on a background
     * scheduler with the comment ids and the message.
     */
    final override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (e: NullPointerException) {
            val message = e.message
            comment?.let {
                val params = EventParamsBuilder()
                params.appendParam("group_id", it.awemeId)
                params.appendParam("comment_id", it.cid)
                params.appendParam(
                    "comment_category",
                    CommentHelper.getCommentTypeName(
                        it
                    )
                )
                params.appendParam("error_message", message)
                AsyncSource.fromCallable(ReportCallable(params, 13))
                    .subscribeOn(BackgroundScheduler.get())
                    .subscribe()
            }
            true
        }
    }

    /**
     * Switches between folded and full text and animates the height. forceExpand lifts the line
     * limit to UNLIMITED_MAX_LINES.
     */
    fun toggleCollapsed(forceExpand: Boolean) {
        // When the folded text is the full text, there is nothing to animate, so only the state
        // flips; no expand click is reported.
        if (originalText == collapsedText) {
            collapsed = !collapsed
            return
        }
        comment?.let {
            it.expandCount += 1
        }
        EventReporter41.reportExpandClick(
            comment,
            position,
            itemIndex,
            traceId,
            pageName,
            enterMethod,
            _expandCount = comment?.expandCount ?: 1
        )
        expandToggleListener?.onToggle()
        val height0 = height
        // The expanded limit is limitedMaxLines plus expandLinesStep. In long-comment mode it is
        // converted to physical lines through lineCountMap; for example, limit 3 with step 5 looks
        // up key 8, and a comment with fewer counted lines gets Int.MAX_VALUE.
        val maxLines = if (LongCommentWritingUtils.isLongCommentEnabled()) {
            lineCountMap[limitedMaxLines + CharLimitConfigHolder.config.expandLinesStep] ?: Int.MAX_VALUE
        } else {
            limitedMaxLines + CharLimitConfigHolder.config.expandLinesStep
        }
        this.maxLines = maxLines
        if (forceExpand) {
            this.maxLines = unlimitedMaxLines
        }

        // Going from collapsed shows the full text and re-applies links. Otherwise the folded text
        // is restored.
        if (collapsed) {
            text = originalText
            resetLinks(
                this,
                null
            )
        } else {
            text = collapsedText
        }

        // The target height comes from a StaticLayout in long-comment mode, and otherwise from
        // measuring at the current width with an unbounded height.
        val height1 = if (LongCommentWritingUtils.isLongCommentEnabled()) {
            buildStaticLayout(
                this.maxLines,
                this.width,
                text
            ).height
        } else {
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    height,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            this.measuredHeight
        }
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("toggle").append("  height0=").append(height0).append(
                "  height1="
            ).append(height1)
        )
        // A running animation is cancelled, so two animators never drive the height at once.
        animator?.cancel()

        // Duration is twice the height change in ms, capped at 300. For example, 100→220 px gives
        // 240 ms, and 100→400 px gives 600 ms, capped to 300.
        val delta = Math.abs(height1 - height0).toLong() * 2
        val duration = if (delta > 300) 300 else delta

        animator = ValueAnimator.ofInt(
            height0,
            height1
        ).apply {
            interpolator = DecelerateInterpolator2()
            this.duration = duration.toLong()
            addUpdateListener(
                ToggleUpdateListener(
                    this@CollapsibleCommentTextView,
                    30
                )
            )
            addListener(
                ToggleAnimatorAdapter(
                    this@CollapsibleCommentTextView,
                    forceExpand,
                    1
                )
            )
            start()
        }
    }

    /**
     * The argument is ignored: ellipsizing is pinned to END, which the folding logic relies on.
     */
    override fun setEllipsize(where: TextUtils.TruncateAt?) {
        super.setEllipsize(TextUtils.TruncateAt.END)
    }

    override fun setMaxLines(maxlines: Int) {
        super.setMaxLines(maxlines)
    }

    /**
     * The listener is only stored when SettingModeOne4a is in mode one; otherwise the call is
     * ignored and any earlier listener stays.
     */
    fun setExpandOrCollapseClickListener(listener: CommentViewListener?) {
        if (!SettingModeOne4a.isModeOne()) {
            return
        }
        expandToggleListener = listener
    }

    override fun setTranslateClickListener(translateClickListener: VisibilityChangeListener?) {
        translationTextView?.apply {
            this.translateClickListener = translateClickListener
        }
    }

    /**
     * A translation state change can change the displayed text, so the folded text is recomputed
     * from the inner width.
     */
    override fun setTranslationState(translationState: TranslationState5?) {
        translationTextView?.apply {
            this.translationState = translationState
            refresh()
        }
        updateCollapsedText(
            measuredWidth - compoundPaddingStart - compoundPaddingEnd,
            "set_translation_state"
        )
    }

    /**
     * Recomputes whether the text needs folding and what to show at the given text width. It
     * updates collapsedText, needCollapse, maxLines and text, and hands the layout to the
     * translation view. It does nothing for a non-positive width or empty text.
     */
    fun updateCollapsedText(
        textWidth: Int,
        updateAction: String?
    ) {
        if (textWidth <= 0) return
        val currentText = text
        if (currentText.isNullOrEmpty() || originalText.isEmpty()) return
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("updateCollapsedDisplayedText updateAction=").append(updateAction).append(
                "  oldTextWidth="
            ).append(oldTextWidth).append(" textWidth=").append(textWidth).append(
                ' '
            ).append(originalText)
        )
        oldTextWidth = textWidth
        // Full layout without a line limit, used to count lines and to detect overflow.
        val originalLayout = buildStaticLayout(
            Int.MAX_VALUE,
            textWidth,
            originalText
        )
        // In long-comment mode the limit is counted in visible lines and mapped back to physical
        // lines; if the text has fewer counted lines than the limit, the full line count is used.
        val expectedMaxLines = if (LongCommentWritingUtils.isLongCommentEnabled()) {
            lineCountMap.clear()
            var index = 0
            for (i in 0 until originalLayout.lineCount) {
                val start = originalLayout.getLineStart(i)
                val end = originalLayout.getLineEnd(i)
                val lineText = originalText.subSequence(start, end).toString()

                // lines holding a zero-width space or only blanks are not counted
                if (lineText.contains("\u200b") || lineText.trim().isEmpty()) {
                    continue
                } else {
                    // Stores the physical count i + 1 under the next visible index.
                    lineCountMap[++index] = i + 1
                }
            }
            lineCountMap[limitedMaxLines] ?: originalLayout.lineCount
        } else {
            limitedMaxLines
        }
        // If the text fits, the full text is shown without folding, and in long-comment mode
        // without a line limit.
        if (originalLayout.lineCount <= expectedMaxLines) {
            if (LongCommentWritingUtils.isLongCommentEnabled()) {
                maxLines = Int.MAX_VALUE
            }
            text = originalText
            resetLinks(this, null)
            translationTextView?.bindLayout(this, originalLayout, false, expectedMaxLines, textWidth)
            return
        }
        val linkSpans = parseLinks(context, originalText.toString())
        // The limited layout ellipsizes its last line; the code treats a difference between its
        // text and originalText as the sign that truncation happened.
        val builtLayout = buildStaticLayout(
            expectedMaxLines,
            textWidth,
            buildText(
                originalText,
                lineHeight,
                linkSpans,
                null
            )
        )
        // One-line layouts of the action texts; they supply the width that must fit and the text
        // that is spliced in.
        expandLayout = buildStaticLayout(
            1,
            textWidth,
            expandActionText
        )
        if (LazyFlag3779.isEnabled()) {
            showAllLayout = buildStaticLayout(
                1,
                textWidth,
                showAllActionText
            )
        }
        val displayText = builtLayout.text
        val characters: CharSequence?
        if (displayText.toString() != originalText.toString()) {
            characters = try {
                needCollapse = true
                // The character count of all lines except the last equals the start offset of the
                // last line, because lines are contiguous from 0.
                val collapsedCharCount = (0 until builtLayout.lineCount - 1).sumBy {
                    builtLayout.getLineEnd(it) - builtLayout.getLineStart(it)
                }
                // The text is split into the full lines and the last line up to and including the
                // character at its ellipsis start.
                val (contentText, originalEllipsizedText) = displayText.let {
                    Pair(
                        it.subSequence(0, collapsedCharCount),
                        it.subSequence(
                            collapsedCharCount,
                            builtLayout.getEllipsisStart(builtLayout.lineCount - 1) + collapsedCharCount + 1
                        )
                    )
                }
                // Free width on the last line after its visible text, minus a fixed toPxSize
                // reserve when ThrottleGate is on.
                val remainingWidth = builtLayout.width - paint.measureText(originalEllipsizedText.toString()) -
                    (if (ThrottleGate.isSettingOn()) 105.toPxSize().asFloat() - 12.toPxSize().asFloat() else 0.toPxSize().asFloat())
                val actionLayout: Layout? = if (LazyFlag3779.isEnabled()) {
                    if (limitedMaxLines > CharLimitConfigHolder.defaultFoldLines()) showAllLayout else expandLayout
                } else {
                    expandLayout
                }
                // If the action is wider than the free space, the last line is ellipsized again to
                // the layout width minus the action width and fixed toPxSize margins, which depend
                // on ModeRangeGate2 and ThrottleGate.
                val collapsedEllipsizedText = if ((actionLayout?.getLineWidth(0) ?: 0f) - remainingWidth > 0f) {
                    TextUtils.ellipsize(
                        originalEllipsizedText,
                        paint,
                        builtLayout.width - (actionLayout?.getLineWidth(0) ?: 0f) -
                            (if (ModeRangeGate2.modeLevel() >= 3) 72 else 2).toPxSize().asFloat() -
                            (if (ThrottleGate.isSettingOn()) 105.toPxSize().asFloat() - 12.toPxSize().asFloat() else 2.toPxSize().asFloat()),
                        TextUtils.TruncateAt.END
                    )
                } else {
                    originalEllipsizedText
                }
                val textWithoutCta = SpannableStringBuilder().append(contentText).append(collapsedEllipsizedText)
                // last ellipsis character, or the last character when there is none
                val ellipsisIndex = textWithoutCta.lastIndexOf('\u2026').let {
                    if (it < 0) textWithoutCta.length - 1 else it
                }
                // An empty result leaves only the action text.
                if (textWithoutCta.isEmpty()) {
                    actionLayout?.text
                } else if (ellipsisIndex != -1) {
                    // The ellipsis is replaced by the action text, which starts with its own "…".
                    val textWithCta = SpannableStringBuilder().append(textWithoutCta)
                        .replace(ellipsisIndex, ellipsisIndex + 1, actionLayout?.text)
                    val ctaLayout: Layout? = if (LazyFlag3779.isEnabled()) {
                        if (limitedMaxLines > CharLimitConfigHolder.defaultFoldLines()) showAllLayout else expandLayout
                    } else {
                        expandLayout
                    }
                    // Anything after the action is cut, so the action ends the text; the cut is
                    // skipped when the action is not found (ctaEnd 0) or would drop at most one
                    // trailing character.
                    val ctaStart = textWithCta.indexOf(ctaLayout?.text.toString())
                    val ctaEnd = ctaStart + (ctaLayout?.text?.length ?: 0)
                    val finalText = if (ctaEnd > 0 && ctaEnd < textWithCta.length - 1) {
                        textWithCta.subSequence(0, ctaEnd)
                    } else {
                        textWithCta
                    }
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder().append("resolveDisplayedText truncatedTextWithoutCta=[").append(
                            displayText
                        ).append("] originalText=[").append(originalText).append("] textWithoutCta=[").append(
                            textWithoutCta
                        ).append("] span=[").append(textWithCta).append("] finalText=[").append(
                            finalText
                        ).append(']')
                    )
                    finalText
                } else {
                    displayText
                }
            } catch (e: Exception) {
                // Any failure falls back to the full text; needCollapse was already set to true.
                originalText
            }
        } else {
            needCollapse = false
            characters = originalText
        }
        collapsedText = characters
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("updateCollapsedDisplayedText updateAction=").append(updateAction).append(
                "  collapsed="
            ).append(collapsed).append("  needCollapse=").append(needCollapse).append(
                " collapsedDisplayedText="
            ).append(collapsedText).append(" originalText = ").append(originalText)
        )
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("updateCollapsedDisplayedText updateAction=").append(updateAction).append(
                "  currentHeight = "
            ).append(height).append(' ').append(measuredHeight)
        )
        // Only a collapsed comment that actually overflows shows the folded text with the expected
        // line limit. Every other case shows the full text without a limit and re-applies links.
        if (collapsed && needCollapse) {
            if (maxLines != expectedMaxLines) {
                maxLines = expectedMaxLines
            }
            text = collapsedText
        } else {
            if (maxLines != Int.MAX_VALUE) {
                maxLines = Int.MAX_VALUE
            }
            text = originalText
            resetLinks(this, null)
        }
        // The translation view receives the limited layout with the truncation flag set.
        translationTextView?.bindLayout(this, builtLayout, true, expectedMaxLines, textWidth)
    }

    /**
     * Lays the text out with the view's own paint and line spacing, ellipsized at END, so heights
     * and line breaks match what the view draws. A negative width is clamped to 0.
     */
    fun buildStaticLayout(
        maxLines: Int,
        width: Int,
        text: CharSequence
    ): StaticLayout = StaticLayout.Builder.obtain(
        text,
        0,
        text.length,
        paint,
        if (width < 0) 0 else width
    )
        .setIncludePad(false)
        .setEllipsize(TextUtils.TruncateAt.END)
        .setMaxLines(maxLines)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .build()

    fun setNewVideoReplyStyle(newVideoReplyStyle: Boolean) {
    }
}
