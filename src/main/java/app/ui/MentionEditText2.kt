/*
 * An EditText subclass that keeps @mentions as MentionSpan3 spans in its editable text. It keeps
 * the caret and selection edges out of a mention's interior, inserts a styled mention at the
 * cursor, and removes a whole mention through the static deleteMention. Before reading positions,
 * getMentionSpans and deleteMention both rewrite each span's stored range from the current span
 * start and end. onMentionDeleted receives the user id of each mention that is removed or covered
 * by a deleting selection.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.ss.android.ugc.tiktok.lite.R

class MentionEditText2 : SearchEditText {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.x5)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // In right-to-left layouts the text aligns to the view start, and START is added to the
        // existing gravity bits rather than replacing them.
        if (getContext()?.getResources()?.getConfiguration()?.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            setTextAlignment(TEXT_ALIGNMENT_VIEW_START)
            setGravity(getGravity() or Gravity.START)
        }
        // Property initializers run before this constructor body, so keyboardHeightListener,
        // declared further down, is already set here.
        ViewUtils5.addOnGlobalLayoutListener(getViewTreeObserver(), keyboardHeightListener)
        setEditableFactory(SpannableEditableFactory.INSTANCE)
    }

    
    var onMentionDeleted: ((String) -> Unit)? = null

    var heightChangeListener: Function0<Unit>? = null

    
    /**
     * Min and max let reversed arguments work, so (8, 3) queries 3..8. The result is an empty list
     * when the text is unavailable.
     */
    fun getMentionSpansInRange(start: Int, end: Int): List<MentionSpan3> = TextUtils6.getMentionText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null))?.getSpans(Math.min(start, end), Math.max(start, end), MentionSpan3::class.java)?.let { arrayToList(it) } ?: emptyList()

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        run loop@{
            // getMentionSpans refreshes each span's range before the loop reads it.
            getMentionSpans()?.forEach { span ->
                span.range?.run {
                    // left is start + 1, so a caret at the mention's first index counts as
                    // outside. For a mention over 4..10, only positions 5..9 trigger an
                    // adjustment.
                    start + 1 to end
                }?.let {
                    val (left, right) = it
                    // move a caret or selection edge that falls inside a mention to the mention's bounds
                    if (selStart < right && selStart >= left || selEnd < right && selEnd >= left) {
                        try {
                            val range = span.range ?: return@loop
                            when {
                                selStart == selEnd -> {
                                    // A caret snaps to the nearer bound, and ties go to the end.
                                    // For range 4..10, a caret at 7 gives 3 - 3 = 0 and moves to
                                    // 10, while a caret at 6 gives 2 - 4 < 0 and moves to 4.
                                    setSelection(if (selStart - range.start - (range.end - selStart) >= 0) range.end else range.start)
                                }
                                else -> {
                                    // A selection is widened so the mention lies wholly inside it.
                                    // The edge that sits inside the mention is pushed to that
                                    // mention's bound.
                                    if (selEnd < range.end) setSelection(selStart, range.end)
                                    if (selStart > range.start) setSelection(range.start, selEnd)
                                }
                            }
                            // Returning here skips the final setSelection below. Any exception
                            // during the adjustment also ends handling silently.
                            return
                        } catch (e: Exception) {
                            return
                        }
                    }
                }
            }
        }
        if (selStart == selEnd) setSelection(selStart)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The layout listener is removed only when FeatureFlags51 is enabled; otherwise it stays
        // registered on the view tree observer.
        if (FeatureFlags51.isEnabled()) {
            ViewUtils5.removeOnGlobalLayoutListener(getViewTreeObserver(), keyboardHeightListener)
        }
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo?): InputConnection? {
        // A null platform connection stays null and is not wrapped.
        return super.onCreateInputConnection(editorInfo)?.let { BackspaceInputConnection(this, it, this) }
    }

    var mOnKeyListener: View.OnKeyListener? = null

    /**
     * The listener is stored in the public mOnKeyListener and also handed to the View.
     */
    override fun setOnKeyListener(l: View.OnKeyListener?) {
        this.mOnKeyListener = l
        super.setOnKeyListener(l)
    }

    private val keyboardHeightListener = KeyboardHeightListener5(this)

    /**
     * Returns null when the text is unavailable. As a side effect, it writes a fresh SpanRange
     * onto every span it returns.
     */
    private fun getMentionSpans(): List<MentionSpan3>? = TextUtils6.getMentionText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null))?.let { editable ->
        editable.getSpans(
            0, editable.length,
            MentionSpan3::class.java
        )?.let { arrayToList(it) }?.apply {
            forEach { span ->
                span.range = SpanRange(editable.getSpanStart(span), editable.getSpanEnd(span))
            }
        }
    }


    /**
     * Returns early when the editable text is null. Each setSpan runs inside runCatching, so a
     * failure leaves only that span off the mention.
     */
    fun insertMention(nickname: String, color: Int?, userId: String?, fallMentionFollowingText: String) {
        TextUtils6.getMentionEditableText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null)) ?: return
        val start = selectionStart
        val end = selectionEnd
        // For nickname "amy" the text is "@amy " with length 5, and every span below covers 0..5.
        var mentionEditData = SpannableString(StringBuilderUtils.buildText(StringBuilderUtils.newBuilder().append("@").append(nickname).append(' ')))
        val mentionSpan = MentionSpan3(mentionEditData.toString(), userId, 0)
        runCatching { mentionEditData.setSpan(mentionSpan, 0, mentionEditData.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        color?.let {
            // The color is only applied when ThemeAttrResolver2 resolves it to a non-null value.
            ThemeAttrResolver2.resolveColor(it, context)?.let { ForegroundColorSpan(it) }?.let {
                runCatching { mentionEditData.setSpan(it, 0, mentionEditData.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }
        mentionEditData = mentionEditData.apply {
            runCatching {
                setSpan(
                    FontAttrSpan(32, true),
                    0,
                    mentionEditData.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Nothing is inserted when the field is empty.
        if (TextUtils6.getMentionEditableText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null)).isNotEmpty()) {
            if (fallMentionFollowingText.isEmpty()) {
                // If the character before the caret is "@", it is replaced so the mention does not
                // start with a doubled "@". Otherwise the mention goes after the selection end,
                // and the selected text is kept.
                if (start >= 1 && TextUtils6.getMentionEditableText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null)).subSequence(start - 1, start).toString() == "@") {
                    TextUtils6.getMentionText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null))?.replace(start - 1, start, mentionEditData)
                } else {
                    TextUtils6.getMentionText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null))?.insert(Math.max(start, end), mentionEditData)
                }
            } else {
                // For a typed query such as "am" with the caret at 10, characters 7..10 must read
                // "@am" and are replaced. This requires start >= 3. If the text does not match,
                // nothing is inserted.
                if (start >= fallMentionFollowingText.length + 1 && TextUtils6.getMentionEditableText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null)).subSequence(start - 1 - fallMentionFollowingText.length, start).toString() == StringBuilderUtils.buildText(StringBuilderUtils.newBuilder().append("@").append(fallMentionFollowingText))) {
                    TextUtils6.getMentionText(this, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null))?.replace(start - 1 - fallMentionFollowingText.length, start, mentionEditData)
                }
            }
        }
    }

    companion object {
        /**
         * @return true: handle it, false: skip
         */
        @JvmStatic
        fun deleteMention(meet: MentionEditText2): Boolean {
            with(meet) {
                val start = selectionStart
                val end = selectionEnd
                // Only a collapsed caret can delete a mention. A range selection just reports the
                // user ids of the mentions it overlaps and returns false.
                if (start == end) {
                    with(TextUtils6.getMentionText(meet, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null)) ?: return false) {
                        // Spans are collected from 0 up to the caret, clamped to the text length.
                        val mentionList = if (length < end) {
                            getSpans(0, length, MentionSpan3::class.java)
                        } else {
                            getSpans(0, end, MentionSpan3::class.java)
                        }?.let { arrayToList(it) } ?: return false
                        mentionList.forEach { span ->
                            span.range = SpanRange(getSpanStart(span), getSpanEnd(span))
                        }
                        mentionList.forEach { range ->
                            range.range?.let {
                                // del whole mention
                                if (it.start <= start && it.end >= end && end != it.start) {
                                    range.range?.let { range ->
                                        TextUtils6.getMentionText(meet, CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTv", null))?.delete(range.start, range.end)
                                    }
                                    range.userId?.let {
                                        meet.onMentionDeleted?.invoke(it)
                                    }
                                    // The first matching mention wins, and true tells the caller
                                    // the deletion was handled.
                                    return true
                                }
                            }
                        }
                        return false
                    }
                } else {
                    getMentionSpansInRange(start, end).forEach {
                        it.userId?.let { userId ->
                            meet.onMentionDeleted?.invoke(userId)
                        }
                    }
                }
            }
            return false
        }
    }
}
