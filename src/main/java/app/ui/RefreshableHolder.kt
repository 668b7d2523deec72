/*
 * Keeps a mention query in step with the text: every text change and selection change runs
 * updateCurrentMention, which stores the query in currentMention and passes it to each callback's
 * inputListener. insertMention then relies on that stored query to know how many characters before
 * the cursor to delete before inserting a span-backed "@name " string. All span lookups go through
 * spanClass, and a span counts as valid only while its text equals "@" plus getSpanMentionText.
 * The input connection is wrapped in WholeSpanDeletionConnection, and a MaxLengthInputFilter is
 * installed at construction.
 */
package app.ui

import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

/**
 * 支持 `@` 提及的输入框。
 *
 * 从光标位置向左识别当前的 `@xxx` 并写进 [currentMention]，插入提及 span，
 * 并把输入、提及选择和光标变化转发给 [callbacks]。
 */
abstract class RefreshableHolder<T, S>(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : SearchEditText(context, attrs, defStyle) {

    /**
     * Two-argument constructor supplies R.attr.x5 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.x5)

    @JvmField
    val callbacks: MutableList<Callbacks<T>> = ArrayList()
    /**
     * When true, the whole text is the query and insertMention leaves the text untouched, only
     * notifying select listeners.
     */
    var fullSearchMode = false
    var enableWholeSpanDeletion = false
    /**
     * A space or newline met before an '@' ends the backward search with no mention.
     */
    val mentionBlockList: List<Char> = listOf(' ', '\n')

    /**
     * Never null; its length decides how many characters before the cursor insertMention deletes.
     */
    private var currentMention: String = ""

    /**
     * A value of zero or less means no limit, so the backward scan runs down to index 0.
     */
    val searchLimitLength = -1

    @JvmField
    val maxLengthListeners: MutableList<(Int) -> Unit> = ArrayList()

    private val inputFilters: MutableList<InputFilter> = ArrayList()
    var maxLength = 500

    init {
        // The watcher ignores its arguments; any edit recomputes the current mention.
        addTextChangedListener(MultiTextWatcher { _, _, _, _ ->
            updateCurrentMention()
        })
        if (context.isRtl()) {
            this.textAlignment = TEXT_ALIGNMENT_VIEW_START
        }
        inputFilters.add(MaxLengthInputFilter(this))
        // Installs the collected filters through setFilters at construction.
        filters = inputFilters.toTypedArray()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        if (connection != null) {
            // Wraps the platform connection; when super returns null no connection is created.
            return WholeSpanDeletionConnection(this, connection)
        }
        return null
    }

    @Deprecated("Use maxLength instead")
    override fun setFilters(filters: Array<out InputFilter>?) {
        super.setFilters(filters)
    }

    @Suppress("UNCHECKED_CAST")
    private val spanClass: Class<S>
        get() {
            if (createMentionSpan(null) == null) {
                throw IllegalStateException("createMentionSpan returned null")
            }
            return MentionSpan::class.java as Class<S>
        }

    /**
     * 移除所有与真实文本不匹配的 MentionSpan。
     */
    fun removeStaleMentionSpans() {
        // Does nothing when the text is null.
        val strBuilder = EditTextHooks.getText(
            this,
            HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
        ) ?: return
        try {
            // A span whose mention text is "amy" but which now covers "@am" is removed; spans
            // whose getSpanMentionText is null are kept, and an exception stops the pass with the
            // remaining spans left as they are.
            strBuilder.getSpans(0, strBuilder.length, spanClass).forEach { span ->
                val currentText = strBuilder.subSequence(
                    strBuilder.getSpanStart(span),
                    strBuilder.getSpanEnd(span),
                ).toString()
                val expectedMention = getSpanMentionText(span)
                if (expectedMention != null && currentText != "@$expectedMention") {
                    strBuilder.removeSpan(span)
                }
            }
        } catch (_: Exception) {
        }
    }

    fun notifyMaxLengthChanged() {
        // Each listener receives the current maxLength value.
        maxLengthListeners.forEach { it.invoke(maxLength) }
    }

    abstract fun createMentionSpan(user: MentionDataItem?): MentionSpan?
    abstract fun getSpanMentionText(span: S): String?

    fun updateCurrentMention() {
        // In full search mode the entire text is the query instead of the text between '@' and the
        // cursor.
        val info = if (fullSearchMode) {
            EditTextHooks.getText(
                this,
                HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
            ).toString()
        } else {
            getMentionString()
        }
        // A null result is stored as an empty query, while listeners still receive the null.
        currentMention = info ?: ""
        callbacks?.forEach { it.inputListener?.invoke(info) }
    }

    /**
     * 找到以 `end` 为终点的 MentionSpan 范围（即 `@xxx` 的起始/终止位置）。
     * @param end 提及 span 的终点。
     */
    fun findMentionRangeEndingAt(end: Int): Pair<Int, Int>? {
        // Returns null when the text is null, when no span ends at end, or on any exception.
        val strBuilder = EditTextHooks.getText(
            this,
            HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
        ) ?: return null
        try {
            strBuilder.getSpans(0, strBuilder.length, spanClass).forEach { span ->
                val spanEnd = strBuilder.getSpanEnd(span)
                if (spanEnd == end) {
                    // For "hi @amy" with a span over 3..7, end 7 yields (3, 7) only while the span
                    // text still reads "@amy".
                    val currentText = strBuilder.subSequence(strBuilder.getSpanStart(span), spanEnd).toString()
                    val expectedMention = getSpanMentionText(span)
                    if (expectedMention != null && currentText == "@$expectedMention") {
                        return Pair(strBuilder.getSpanStart(span), spanEnd)
                    }
                }
            }
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * 从当前光标位置向左回溯查找 `@xxx` 模式。
     */
    private fun getMentionString(): String? {
        val end = selectionStart
        val content = EditTextHooks.getText(
            this,
            HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
        ).toString()
        // With searchLimitLength at -1, minIndex is 0 and the whole text before the cursor is
        // scanned.
        val minIndex = if (searchLimitLength > 0) max(0, end - searchLimitLength) else 0
        // For "hi @am" with the cursor at 6, indices 5 and 4 are letters and index 3 is '@',
        // giving "am"; for "@a b" with the cursor at the end, the space at index 2 gives null.
        for (index in (end - 1) downTo minIndex) {
            val c = content[index]
            if (c == '@') {
                return when {
                    index == -1 -> null
                    // The cursor right after '@' gives an empty query rather than null.
                    index == end - 1 -> ""
                    else -> content.substring(index + 1, end)
                }
            } else if (mentionBlockList.contains(c)) {
                return null
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun insertMention(user: MentionDataItem, update: Boolean) {
        var replaceSpanClassRange: Pair<Int, Int>? = null
        if (!fullSearchMode) {
            // Holds the cursor position taken from selectionStart before any edit.
            val selectionEnd = selectionStart
            val controller = EditTextHooks.getText(
                this,
                HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
            )
            val spans = controller?.getSpans(
                0,
                EditTextHooks.getText(
                    this,
                    HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                )?.length ?: 0,
                spanClass
            )

            // Only with update set; if several spans contain the cursor, the last one found wins.
            if (update && spans != null) {
                for (span in spans) {
                    val spanStart = EditTextHooks.getNonNullText(
                        this as BaseEditText,
                        HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                    ).getSpanStart(span)
                    val spanEnd = EditTextHooks.getNonNullText(
                        this as BaseEditText,
                        HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                    ).getSpanEnd(span)
                    // 光标落在提及内部（spanStart + 1 <= selectionEnd <= spanEnd）时记下该提及的范围
                    if (selectionEnd >= 0 && spanStart + 1 <= selectionEnd && selectionEnd <= spanEnd) {
                        replaceSpanClassRange = Pair(spanStart, spanEnd)
                    }
                }
            }

            // A mention under the cursor is deleted whole, but only when both ends are
            // non-negative and within the current text length.
            if (replaceSpanClassRange != null) {
                // 删除光标所在的整个提及
                if (replaceSpanClassRange.first >= 0 && replaceSpanClassRange.second >= 0 &&
                    EditTextHooks.getNonNullText(
                        this as BaseEditText,
                        HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                    ).length >= max(replaceSpanClassRange.first, replaceSpanClassRange.second)
                ) {
                    EditTextHooks.getNonNullText(
                        this as BaseEditText,
                        HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                    ).delete(replaceSpanClassRange.first, replaceSpanClassRange.second)
                }
                currentMention = ""
            } else if ((EditTextHooks.getText(
                    this,
                    HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                )?.length ?: 0) > currentMention.length
            ) {
                EditTextHooks.getText(
                    this,
                    HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
                )?.delete(selectionEnd - currentMention.length, selectionEnd)
                currentMention = ""
            }
            // Re-read after the deletions above, since they move the cursor.
            val innerSelectionStart = selectionStart
            EditTextHooks.getText(
                this,
                HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRKEVFKeG0CzByF4hNUcrG8Yb1/hyPHpE+Icw==", null)
            )?.apply {
                val span = createMentionSpan(user)
                // The span covers the whole "@name" string; a setSpan failure is swallowed,
                // leaving plain text.
                val content: CharSequence = "@" + getSpanMentionText(span as S)
                val inputSpannable = SpannableString(content).apply {
                    runCatching {
                        setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // On empty text the mention goes at the start, followed by a space.
                if (isEmpty()) {
                    insert(0, inputSpannable)
                    append(" ")
                } else {
                    val sb = SpannableStringBuilder()
                    sb.append(inputSpannable).append(" ")
                    val length = this.length
                    // A cursor outside 0..length skips the insert.
                    if (innerSelectionStart in 0 until length + 1) {
                        val selectionStart = if (innerSelectionStart > 0) {
                            val previous = subSequence(innerSelectionStart - 1, innerSelectionStart)
                            if (previous.toString() == "@") {
                                // A leading '@' typed by the user is replaced rather than doubled:
                                // "hi @" with the cursor at 4 becomes "hi " and the insert at 3
                                // gives "hi @amy ".
                                this.delete(innerSelectionStart - 1, innerSelectionStart)
                                innerSelectionStart - 1
                            } else {
                                innerSelectionStart
                            }
                        } else {
                            innerSelectionStart
                        }
                        // Clamped to the text length after the '@' removal.
                        this.insert(if (selectionStart > this.length) this.length else selectionStart, sb)
                    }
                }
            }
        }
        // Runs in both modes, after any edit.
        callbacks.forEach { c -> c.selectListener?.invoke(user) }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The query is recomputed before selection listeners get the new range.
        updateCurrentMention()
        callbacks?.forEach { c -> c.selectionListener?.invoke(selStart, selEnd) }
    }
}
