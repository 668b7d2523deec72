/*
 * Provides a comment input field that inserts mention and product-link spans and tracks the text
 * ranges those spans cover. The cursor is kept out of those ranges. onTextChanged rebuilds
 * rangeList after every edit from the mention, link-product and group-chat spans whose text is
 * still intact, and it removes spans whose text was altered. onSelectionChanged then reads
 * rangeList to snap the cursor or selection to range edges. State saving stores the plain text,
 * the cursor, and mention and emoji position snapshots in MentionSavedState. Restore calls setText
 * first and only then reapplies spans and ranges, because setText runs onTextChanged, which clears
 * rangeList. Nearly every read of the editable goes through TextUtils6.readCommentText with the
 * same EncodedString argument and returns early on null.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.widgets.CommentEmojiSpan
import com.ss.android.ugc.aweme.comment.widgets.CommentGroupChatSpan
import com.ss.android.ugc.aweme.comment.widgets.CommentLinkProductSpan
import com.ss.android.ugc.aweme.comment.widgets.EmojiStruct
import com.ss.android.ugc.aweme.comment.widgets.MentionSpan
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import kotlin.jvm.internal.AwS551S0100000_24

/**
 * Comment input that treats mention, link-product and group-chat spans as ranges the
 * cursor cannot enter, and keeps mention and emoji spans across state restores.
 */
open class EditorHandle(
    cx: Context, attrs: AttributeSet?, defaults: Int,
) : AltEditText(
    cx,
    if ((defaults and 2) != 0) null else attrs,
    if ((defaults and 4) != 0) R.attr.x5 else 0,
) {

    /**
     * Flag 6 sets bits 2 and 4: attrs is replaced by null and R.attr.x5 becomes the default style
     * attribute.
     */
    constructor(cx: Context) : this(cx, null, 6)

    /**
     * Flag 4 sets only bit 4: the given attrs are kept and R.attr.x5 is the default style
     * attribute.
     */
    constructor(cx: Context, attrs: AttributeSet?) : this(cx, attrs, 4)

    // Nullable on purpose: the super constructor already calls into the overrides below
    @JvmField
    val rangeList: MutableList<TextSelectionRange>? = ArrayList(6)
    /**
     * Created on the first setText and reused for every later call, so each setText posts the same
     * runnable instance.
     */
    @JvmField
    var selectionRunnable: SetSelectionToEndRunnable? = null
    /**
     * Passed to StyleSpan for each inserted mention; 1 is Typeface.BOLD, and 0 skips the style
     * span entirely.
     */
    var mentionTextTypeface: Int = 1
    /**
     * Filled from a theme attribute in init, falling back to 0 when it does not resolve. It is
     * read each time a MentionSpan is built: on insert, reset and restore.
     */
    var mentionTextColor: Int = 0
    @JvmField
    var rangeAdjusted = false
    @JvmField
    var currentRange: TextSelectionRange? = null
    @JvmField
    var mentionDeleteListener: MentionDeleteListener? = null
    var skipGroupChatSpanDeleteEvent = false
    @JvmField
    var linkSpanClickListener: LinkSpanClickListener? = null
    @JvmField
    var keyListener: View.OnKeyListener? = null
    /**
     * Mirrors the watchers added through the overrides below. Because it is still null while the
     * super constructor runs, watchers added that early are not recorded here.
     */
    var textWatcherList: MutableList<TextWatcher>? = ArrayList()
    /**
     * Every entry gets onPaste before a paste menu action is carried out.
     */
    var onPasteListeners: List<KeyboardAction> = ArrayList()

    /**
     * Runs after the super constructor and after the fields above have their initial values, so
     * textWatcherList already exists here.
     */
    init {
        // EditorInfo.IME_FLAG_NO_EXTRACT_UI, assigned outright, so any imeOptions from the XML
        // attributes are replaced rather than combined.
        imeOptions = 0x10000000
        val themeColor = ThemeAttrResolver2.resolveAttrValue(R.attr.a0x, cx)
        mentionTextColor = themeColor ?: 0
        // Goes through the overriding addTextChangedListener, so this watcher also ends up in
        // textWatcherList.
        addTextChangedListener(MentionTextWatcher(this))
        // 1 is View.LAYOUT_DIRECTION_RTL. Text alignment becomes TEXT_ALIGNMENT_VIEW_START (5),
        // and Gravity.START (8388611) is OR-ed into the existing gravity.
        if (cx.resources.configuration.layoutDirection == 1) {
            textAlignment = 5
            gravity = gravity or 8388611
        }
        // The newline filter is appended after the existing filters rather than replacing them.
        // Because this goes through the setFilters override, length filters may be stripped in the
        // same call.
        if (InputLimitHelper.getConfig().enable == 1) {
            // A null filters array is treated as empty, so the new array then holds only the
            // newline filter.
            val currentFilters = filters ?: emptyArray<InputFilter>()
            val newList = Arrays.copyOf(currentFilters, currentFilters.size + 1)
            newList[currentFilters.size] = getNoConsecutiveNewlineFilter()
            setFilters(newList)
        }
    }

    private fun getNoConsecutiveNewlineFilter(): InputFilter = NewlineFilters.NO_CONSECUTIVE_NEWLINE

    fun setOnMentionInputListener(listener: OnMentionInputListener?) {}

    fun getOnCommitTextListener(): OnCommitTextListener? = null

    fun setOnCommitTextListener(listener: OnCommitTextListener?) {}

    /**
     * Deletes the first mention whose struct userId equals the argument, together with one
     * trailing space if present. A null or empty id, or a null struct list, returns at once with
     * no listener calls. Otherwise the listener gets onMentionRemoval(false) first, then
     * onMentionRemoval(true), whether or not a match was found.
     */
    fun removeMentionByUserId(userId: String?) {
        run {
            val mentionExtraStructList = getMentionExtraStructList()
            if (mentionExtraStructList != null && userId != null && !userId.isEmpty()) {
                val mentionDeleteListener = this.mentionDeleteListener
                if (mentionDeleteListener != null) {
                    mentionDeleteListener.onMentionRemoval(false)
                }
                for (struct in mentionExtraStructList) {
                    if (TextUtils.equals(userId, struct.userId)) {
                        // Example: text "@ann hi" with a struct spanning 0..4; i2 = 5 is within
                        // the length 7 and the character at 4 is a space, so 0..5 is deleted and
                        // "hi" remains. The i2 <= length check keeps the index read at i inside
                        // the text.
                        var i = struct.end
                        val i2 = i + 1
                        // Also remove the space that follows the mention
                        if (i2 <= TextUtils6.readCommentChars(
                                this,
                                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
                            ).length &&
                            ' ' == TextUtils6.readCommentChars(
                                this,
                                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
                            )[i]
                        ) {
                            i = i2
                        }
                        TextUtils6.readCommentChars(
                            this,
                            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
                        ).delete(struct.start, i)
                        val mentionDeleteListener2 = this.mentionDeleteListener
                        if (mentionDeleteListener2 != null) {
                            mentionDeleteListener2.onMentionRemoval(true)
                        }
                        return
                    }
                }
                // Reached when no struct matched: the listener still gets the closing true call,
                // and nothing is deleted.
                val mentionDeleteListener3 = this.mentionDeleteListener
                if (mentionDeleteListener3 != null) {
                    mentionDeleteListener3.onMentionRemoval(true)
                    return
                }
                return
            }
            return
        }
    }

    /**
     * Returns the end of the last mention ending before the cursor, or -1 when there is none or no
     * struct list. The loop stops at the first struct with end >= selectionEnd, so it relies on
     * the structs being in ascending order. Example: mentions ending at 4 and 10 with the cursor
     * at 10; 4 is kept, 10 stops the loop, and the result is 4.
     */
    fun getPrevMentionSpanEndPosition(): Int {
        val selectionEnd = getSelectionEnd()
        val mentionExtraStructList = getMentionExtraStructList()
        var i = -1
        if (mentionExtraStructList == null) {
            return -1
        }
        for (struct in mentionExtraStructList) {
            val i2 = struct.end
            if (selectionEnd - 1 < i2) {
                break
            }
            i = i2
        }
        return i
    }

    /**
     * Builds "*" followed by the title, covers the "*" with a bag icon span, and covers the whole
     * string with a CommentLinkProductSpan. The text holds at most one product link: an existing
     * one is deleted and the new one takes its place with no extra space. Otherwise the new link
     * goes in at the clamped cursor and is followed by a space.
     */
    fun insertLinkProductSpan(productId: Long, productTitle: String?, productExtra: String?) {
        val selectionStart = getSelectionStart()
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText == null) {
            return
        }
        val spanText = StringBuilderUtils.buildString(
            StringBuilderUtils.newStringBuilder().append('*').append(productTitle)
        )
        val spannableString = SpannableString(spanText)
        val iconDrawableBuilder = IconDrawableBuilder()
        iconDrawableBuilder.iconRes = R.raw.icon_bag
        iconDrawableBuilder.width = DimenUtils3.toPx(DpConverter.toDp(16))
        iconDrawableBuilder.height = DimenUtils3.toPx(DpConverter.toDp(16))
        iconDrawableBuilder.tintAttr = R.attr.b_
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, used for every span set in this class, so
        // typing at a span edge does not extend the span. A failed setSpan is swallowed and the
        // text goes in without the icon.
        val drawableSpan = iconDrawableBuilder.build(2, getContext())
        try {
            spannableString.setSpan(drawableSpan, 0, 1, 33)
        } catch (th: Throwable) {
        }
        var i: Int
        val z: Boolean
        // Empty text: the link is inserted at 0, followed by a space.
        if (TextUtils.isEmpty(readCommentText)) {
            z = true
            i = 0
        } else {
            val length = readCommentText.length
            val spans = CommentSpanUtils.getSpans(readCommentText, CommentLinkProductSpan::class.java) as Array<CommentLinkProductSpan>?
            if (spans != null && spans.size > 0) {
                // Only one product link is kept: replace the existing one in place
                val spannable = spans[0]
                val spanStart = readCommentText.getSpanStart(spannable)
                readCommentText.delete(readCommentText.getSpanStart(spannable), readCommentText.getSpanEnd(spannable))
                i = spanStart
                z = false
            } else {
                z = true
                // The cursor is clamped into 0..length. Example: length 8 with selectionStart -1
                // gives 0, and with 12 gives 8.
                i = java.lang.Math.min(length, java.lang.Math.max(0, selectionStart))
            }
        }
        // When the theme attribute does not resolve, the fixed fallback color literal is used
        // instead.
        val linkColor = ThemeAttrResolver2.resolveAttrValue(R.attr.b_, getContext())
        val spannable2 = CommentLinkProductSpan(
            spanText,
            linkColor ?: -0xffff01,
            linkSpanClickListener,
            productId,
            productTitle,
            productExtra,
        )
        try {
            spannableString.setSpan(spannable2, 0, spannableString.length, 33)
        } catch (th2: Throwable) {
        }
        readCommentText.insert(i, spannableString)
        // z is false only when an existing link was replaced, because the old link's trailing
        // space is still in place.
        if (z) {
            // The position is clamped to the current length so the space always lands just after
            // the inserted link.
            readCommentText.insert(java.lang.Math.min(spannableString.length + i, readCommentText.length), " ")
        }
    }

    fun insertMentionSpan(i: Int, mentionName: String?, mentionId: String?, secUid: String?): Boolean {
        var selectionStart = getSelectionStart()
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText == null) {
            return false
        }
        val spannableString = SpannableString(
            StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder().append("@").append(mentionName)
            )
        )
        var mentionTextColor2 = mentionTextColor
        val mentionSpan = MentionSpan(mentionTextColor2, spannableString.toString(), mentionId, i, secUid, 0)
        try {
            spannableString.setSpan(mentionSpan, 0, spannableString.length, 33)
        } catch (th: Throwable) {
        }
        if (mentionTextTypeface != 0) {
            try {
                spannableString.setSpan(StyleSpan(mentionTextTypeface), 0, spannableString.length, 33)
            } catch (th2: Throwable) {
            }
        }
        // The duplicate check depends on MentionSpan.equals, since the new span is not yet
        // attached to the text.
        val mentionSpan2 = getMentionSpan()
        if (mentionSpan2 != null) {
            val asList = Arrays.asList(*mentionSpan2)
            if (asList != null && asList.contains(mentionSpan)) {
                return false
            }
        }
        if (TextUtils.isEmpty(readCommentText)) {
            readCommentText.insert(0, spannableString)
            readCommentText.append(" ")
            return true
        }
        var length = readCommentText.length
        if (selectionStart < 0 || selectionStart > length) {
            return true
        }
        // From here on the listener gets onMentionInsertion(false) before the edit and
        // onMentionInsertion(true) after it.
        val mentionDeleteListener = this.mentionDeleteListener
        if (mentionDeleteListener != null) {
            mentionDeleteListener.onMentionInsertion(false)
        }
        // A typed "@" right before the cursor is replaced by the mention
        if (selectionStart > 0 && TextUtils.equals(readCommentText.subSequence(selectionStart - 1, selectionStart), "@")) {
            val mentionDeleteListener2 = this.mentionDeleteListener
            if (mentionDeleteListener2 != null) {
                mentionDeleteListener2.onAtSignDeleted()
            }
            // Example: "hi @" with the cursor at 4. The "@" at 3 is deleted, the cursor becomes 3,
            // "@ann" goes in at 3 and a space at 7, giving "hi @ann ".
            readCommentText.delete(selectionStart - 1, selectionStart)
            selectionStart--
            length--
        }
        // Clamping guards against the cursor and length having shifted after the "@" deletion.
        val min = java.lang.Math.min(length, java.lang.Math.max(0, selectionStart))
        readCommentText.insert(min, spannableString)
        readCommentText.insert(java.lang.Math.min(min + spannableString.length, readCommentText.length), " ")
        val mentionDeleteListener3 = this.mentionDeleteListener
        if (mentionDeleteListener3 != null) {
            mentionDeleteListener3.onMentionInsertion(true)
        }
        return true
    }

    fun getMentionExtraStructList(): ArrayList<TextExtraStruct>? {
        return CommentSpanUtils.getMentionExtraStructs(
            TextUtils6.readCommentText(
                this,
                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
            )
        )
    }

    /**
     * Returns null for a missing or empty text. Otherwise it refreshes the start and end of each
     * type-0 mention's own struct from the span's current position, writing into the struct the
     * span holds, and collects those structs.
     */
    fun getTextExtraStructList(): ArrayList<TextExtraStruct>? {
        var arrayList: ArrayList<TextExtraStruct>? = null
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText != null && !TextUtils.isEmpty(readCommentText.toString())) {
            arrayList = ArrayList<TextExtraStruct>()
            val mentionSpan = getMentionSpan()
            if (mentionSpan != null) {
                for (mentionSpan2 in mentionSpan) {
                    if (mentionSpan2.type == 0) {
                        mentionSpan2.getExtraStruct()?.start = readCommentText.getSpanStart(mentionSpan2)
                        mentionSpan2.getExtraStruct()?.end = readCommentText.getSpanEnd(mentionSpan2)
                        val struct = mentionSpan2.getExtraStruct()
                        if (struct != null) {
                            arrayList.add(struct)
                        }
                    }
                }
            }
        }
        return arrayList
    }

    fun getMentionSpan(): Array<MentionSpan>? {
        return CommentSpanUtils.getSpans(
            TextUtils6.readCommentText(
                this,
                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
            ),
            MentionSpan::class.java
        ) as Array<MentionSpan>?
    }

    fun getEmojiSpanList(): List<CommentEmojiSpan>? {
        return CommentSpanUtils.getEmojiSpans(
            TextUtils6.readCommentText(
                this,
                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
            )
        )
    }

    /**
     * Snapshots each emoji span with its current offsets for saving. It returns null for empty
     * text and an empty list when there are no emoji spans.
     */
    fun getEmojiStructList(): ArrayList<EmojiStruct>? {
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText != null && readCommentText.length != 0) {
            val arrayList = ArrayList<EmojiStruct>()
            val emojiSpanList = getEmojiSpanList()
            if (emojiSpanList == null) {
                return arrayList
            }
            for (emojiSpan in emojiSpanList) {
                arrayList.add(
                    EmojiStruct(
                        emojiSpan,
                        readCommentText.getSpanStart(emojiSpan),
                        readCommentText.getSpanEnd(emojiSpan)
                    )
                )
            }
            return arrayList
        }
        return null
    }

    /**
     * Replaces each type-0 mention span with a fresh one over the same range, built with the
     * current mentionTextColor, so existing mentions pick up a changed color. awemeId is copied
     * when non-empty.
     */
    fun resetMentionSpans() {
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText != null && !TextUtils.isEmpty(readCommentText.toString())) {
            val length = readCommentText.length
            val mentionSpan = getMentionSpan()
            if (mentionSpan == null) {
                return
            }
            for (mentionSpan2 in mentionSpan) {
                val struct = mentionSpan2.getExtraStruct()
                // A span without an extra struct ends the whole pass, so mentions after it keep
                // their old spans.
                if (struct == null) {
                    return
                }
                val spanStart = readCommentText.getSpanStart(mentionSpan2)
                val spanEnd = readCommentText.getSpanEnd(mentionSpan2)
                // Ranges outside the text or reversed are skipped rather than rebuilt.
                if (spanStart <= length && spanEnd <= length && spanStart <= spanEnd) {
                    if (struct.type == 0) {
                        readCommentText.removeSpan(mentionSpan2)
                        val mentionSpan3 = MentionSpan(
                            mentionTextColor,
                            readCommentText.subSequence(spanStart, spanEnd).toString(),
                            struct.userId,
                            struct.type,
                            struct.secUid
                        )
                        if (!TextUtils.isEmpty(struct.awemeId)) {
                            mentionSpan3.awemeId = struct.awemeId
                        }
                        readCommentText.setSpan(mentionSpan3, spanStart, spanEnd, 33)
                    }
                }
            }
        }
    }

    /**
     * Null watchers are ignored; others are registered with TextView and recorded in
     * textWatcherList.
     */
    final override fun addTextChangedListener(watcher: TextWatcher?) {
        if (watcher == null) {
            return
        }
        super.addTextChangedListener(watcher)
        textWatcherList?.add(watcher)
    }

    /**
     * The mirror list is kept in step with TextView's own watcher list.
     */
    final override fun removeTextChangedListener(watcher: TextWatcher?) {
        if (watcher == null) {
            return
        }
        super.removeTextChangedListener(watcher)
        textWatcherList?.remove(watcher)
    }

    /**
     * Maps the touch point to a character offset and drives the highlight of a
     * CommentLinkProductSpan at that offset. The event is always passed on to super afterwards, so
     * normal cursor placement still happens.
     */
    final override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) {
            return super.onTouchEvent(motionEvent)
        }
        var offset: Int
        // Mapping can throw, for example before a layout exists; the event then goes straight to
        // super with no highlighting.
        try {
            val x = motionEvent.x.toInt()
            val y = motionEvent.y.toInt()
            val layout = layout
            offset = ViewUtils2.getOffsetForPoint(
                layout, layout.getLineForVertical(y), x
            )
        } catch (th: Exception) {
            return super.onTouchEvent(motionEvent)
        }
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        ) ?: return super.onTouchEvent(motionEvent)
        val spans = readCommentText.getSpans(offset, offset, CommentLinkProductSpan::class.java)
            ?: return super.onTouchEvent(motionEvent)
        when (motionEvent.action) {
            // ACTION_DOWN highlights the first link span at the offset and calls its onTouchDown.
            0 -> {
                val spannable = ArrayUtils.firstOrNull(spans) as CommentLinkProductSpan?
                spannable?.setHighlighted(true)
                val spannable2 = ArrayUtils.firstOrNull(spans) as CommentLinkProductSpan?
                if (spannable2 != null) {
                    spannable2.onTouchDown()
                }
            }
            // ACTION_UP, ACTION_MOVE and ACTION_CANCEL all clear the highlight, so the highlight
            // lasts only until the finger moves.
            1 -> {
                val spannable3 = ArrayUtils.firstOrNull(spans) as CommentLinkProductSpan?
                if (spannable3 != null) {
                    spannable3.setHighlighted(false)
                }
            }
            2 -> {
                val spannable4 = ArrayUtils.firstOrNull(spans) as CommentLinkProductSpan?
                if (spannable4 != null) {
                    spannable4.setHighlighted(false)
                }
            }
            3 -> {
                val spannable5 = ArrayUtils.firstOrNull(spans) as CommentLinkProductSpan?
                if (spannable5 != null) {
                    spannable5.setHighlighted(false)
                }
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    /**
     * Wraps the IME connection in MentionInputConnection, passing this view alongside it. A null
     * connection from super stays null.
     */
    final override fun onCreateInputConnection(editorInfo: EditorInfo?): InputConnection? {
        val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        return MentionInputConnection(this, inputConnection, this)
    }

    companion object {
        const val anchorId: Int = 0
    }

    // Drops length filters when the input limit config asks for it
    override fun setFilters(filters: Array<out InputFilter>?) {
        // Example: filters [LengthFilter, newlineFilter] become [newlineFilter]. If every filter
        // is a LengthFilter, the empty result is discarded and the original array is passed on
        // unchanged.
        var local: Array<out InputFilter>? = filters
        if (InputLimitHelper.shouldStripLengthFilter() && local != null) {
            val arrayList = ArrayList<InputFilter>()
            for (filter in local) {
                if (filter !is InputFilter.LengthFilter) {
                    arrayList.add(filter)
                }
            }
            val array = arrayList.toTypedArray()
            if (array.isNotEmpty()) {
                local = array
            }
        }
        super.setFilters(local)
    }

    /**
     * Each call registers another GroupChatWatcher without removing earlier ones, so calling this
     * twice leaves two watchers active.
     */
    fun setOnGroupChatOperateListener(groupChatOperateListener: GroupChatOperateListener?) {
        addTextChangedListener(
            GroupChatWatcher(AwS551S0100000_24(this, 406), groupChatOperateListener)
        )
    }

    override fun setOnKeyListener(listener: View.OnKeyListener?) {
        keyListener = listener
        super.setOnKeyListener(keyListener)
    }

    // Save instance — preserves mention/emoji spans for restore
    final override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val mentionSavedState: MentionSavedState = MentionSavedState(parcelable)
        // Only the plain string is saved; spans are rebuilt on restore from the struct and emoji
        // snapshots below.
        mentionSavedState.text = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        ).toString()
        val selectionEnd = getSelectionEnd()
        // A negative selection end, such as when there is no selection, is stored as 0.
        mentionSavedState.selectionEnd = if (selectionEnd < 0) 0 else selectionEnd
        mentionSavedState.structs = getMentionExtraStructList()
        mentionSavedState.emojis = getEmojiStructList()
        return mentionSavedState
    }

    // Restore instance
    final override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any other state type is passed to super unchanged, with no text or span handling.
        if (parcelable !is EditorHandle.MentionSavedState) {
            super.onRestoreInstanceState(parcelable)
            return
        }
        super.onRestoreInstanceState(parcelable.superState)
        // The plain string has no spans, and setText runs onTextChanged, which leaves rangeList
        // empty. That is why ranges and spans are reapplied only after this line.
        setText(parcelable.text)
        if (TextUtils6.readCommentText(
                this, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
            ) != null
        ) {
            val length = parcelable.selectionEnd
            val readCommentText = TextUtils6.readCommentText(
                this, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
            )
            // The saved cursor is clamped to the restored text length. Example: saved 20 with text
            // of length 12 gives 12.
            val min = minOf(length, readCommentText?.length ?: 0)
            if (min >= 0) {
                setSelection(min)
            }
            // Mention spans must be attached before emoji spans only so that both sets are back
            // before the next edit; each touches separate offsets.
            setTextExtraList(parcelable.structs)
            setEmojiSpanList(parcelable.emojis)
        }
    }

    /**
     * Clears rangeList and rebuilds it from saved structs. Type 0 gets a new MentionSpan and a
     * range only when start <= end <= length. Types 8 and 9 add a range with no span and no bounds
     * check.
     */
    private fun setTextExtraList(list: List<TextExtraStruct>?) {
        rangeAdjusted = false
        rangeList?.clear()
        if (list != null && !list.isEmpty()) {
            val readCommentText = TextUtils6.readCommentText(
                this,
                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
            )
            if (readCommentText == null) {
                return
            }
            val length: Int = readCommentText.length
            if (length == 0) {
                return
            }
            for (textExtraStruct in list) {
                var mentionTextColor2 = mentionTextColor
                if (textExtraStruct.type == 0) {
                    if (textExtraStruct.start <= length &&
                        textExtraStruct.end <= length &&
                        textExtraStruct.start <= textExtraStruct.end
                    ) {
                        val mentionSpan = MentionSpan(
                            mentionTextColor2,
                            readCommentText.subSequence(textExtraStruct.start, textExtraStruct.end).toString(),
                            textExtraStruct.userId,
                            textExtraStruct.type,
                            textExtraStruct.secUid,
                        )
                        if (!TextUtils.isEmpty(textExtraStruct.awemeId)) {
                            mentionSpan.awemeId = textExtraStruct.awemeId
                        }
                        readCommentText.setSpan(mentionSpan, textExtraStruct.start, textExtraStruct.end, 33)
                        rangeList?.add(TextSelectionRange(textExtraStruct.start, textExtraStruct.end))
                    }
                } else if (textExtraStruct.type == 8) {
                    // These ranges have no span backing them, so the next onTextChanged drops
                    // them.
                    rangeList?.add(TextSelectionRange(textExtraStruct.start, textExtraStruct.end))
                } else if (textExtraStruct.type == 9) {
                    rangeList?.add(TextSelectionRange(textExtraStruct.start, textExtraStruct.end))
                }
            }
        }
    }

    /**
     * Reattaches the saved emoji span objects at their saved offsets; a null or empty list does
     * nothing.
     */
    private fun setEmojiSpanList(list: List<EmojiStruct>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText != null && readCommentText.length != 0) {
            val length: Int = readCommentText.length
            for (emojiStruct in list) {
                if (emojiStruct.start > length && emojiStruct.end > length && emojiStruct.start > emojiStruct.end) {
                    // skip
                } else {
                    readCommentText.setSpan(emojiStruct.emojiSpan, emojiStruct.start, emojiStruct.end, 33)
                }
            }
        }
    }

    /**
     * Paste listeners run before super performs the paste, so they see the text as it was before
     * pasting.
     */
    final override fun onTextContextMenuItem(i: Int): Boolean {
        if (i == android.R.id.paste || i == android.R.id.pasteAsPlainText) {
            for (keyboardAction in onPasteListeners) {
                keyboardAction.onPaste()
            }
        }
        return super.onTextContextMenuItem(i)
    }

    // Rebuilds the protected ranges from the spans whose text is still intact
    public final override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // rangeList is cleared on every change and refilled only from spans still present, so it
        // never holds stale offsets.
        rangeAdjusted = false
        rangeList?.clear()
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText != null && readCommentText.length != 0) {
            val mentionSpans = getMentionSpan()
            if (mentionSpans != null && mentionSpans.size != 0) {
                for (mentionSpan in mentionSpans) {
                    val spanStart = readCommentText.getSpanStart(mentionSpan)
                    val spanEnd = readCommentText.getSpanEnd(mentionSpan)
                    val range = TextSelectionRange(spanStart, spanEnd)
                    // A span whose covered text no longer equals its recorded text is removed.
                    // Example: deleting one letter from "@ann" leaves "@an", the span is dropped,
                    // and "@an" becomes plain text.
                    if (!TextUtils.equals(readCommentText.subSequence(spanStart, spanEnd).toString(), mentionSpan.getSpanText())) {
                        readCommentText.removeSpan(mentionSpan)
                        continue
                    }
                    // Only type-0 mentions become protected ranges; other mention types keep their
                    // span but can be entered.
                    if (mentionSpan.type == 0) {
                        rangeList?.add(range)
                    }
                }
            }
            val linkSpans = CommentSpanUtils.getSpans(readCommentText, CommentLinkProductSpan::class.java) as Array<CommentLinkProductSpan>?
            if (linkSpans != null && linkSpans.size != 0) {
                for (linkSpan in linkSpans) {
                    val spanStart = readCommentText.getSpanStart(linkSpan)
                    val spanEnd = readCommentText.getSpanEnd(linkSpan)
                    val range = TextSelectionRange(spanStart, spanEnd)
                    if (!TextUtils.equals(readCommentText.subSequence(spanStart, spanEnd).toString(), linkSpan.getSpanText())) {
                        readCommentText.removeSpan(linkSpan)
                        continue
                    }
                    rangeList?.add(range)
                }
            }
            val groupChatSpans = CommentSpanUtils.getSpans(readCommentText, CommentGroupChatSpan::class.java) as Array<CommentGroupChatSpan>?
            if (groupChatSpans != null && groupChatSpans.size != 0) {
                for (groupChatSpan in groupChatSpans) {
                    val spanStart = readCommentText.getSpanStart(groupChatSpan)
                    val spanEnd = readCommentText.getSpanEnd(groupChatSpan)
                    val range = TextSelectionRange(spanStart, spanEnd)
                    if (!TextUtils.equals(readCommentText.subSequence(spanStart, spanEnd).toString(), groupChatSpan.getSpanText())) {
                        readCommentText.removeSpan(groupChatSpan)
                        continue
                    }
                    rangeList?.add(range)
                }
            }
        }
    }

    /**
     * Parcel layout: the super state, then the text, the selection end, and a Bundle with the two
     * lists. The parcel constructor reads in the same order writeToParcel writes, so both must
     * change together.
     */
    class MentionSavedState : View.BaseSavedState {
        @JvmField var text: String? = null
        @JvmField var selectionEnd: Int = 0
        @JvmField var structs: List<TextExtraStruct>? = null
        @JvmField var emojis: List<EmojiStruct>? = null
        constructor(parcel: Parcel) : super(parcel) {
            this.text = parcel.readString()
            this.selectionEnd = parcel.readInt()
            // Loading the Bundle with this class's loader lets it unparcel the struct and emoji
            // lists it holds.
            var b = parcel.readBundle(EditorHandle.MentionSavedState::class.java.classLoader)
            if (b != null) {
                this.structs = b.getParcelableArrayList("text_extra_struct")
                this.emojis = b.getParcelableArrayList("emoji_span")
            }
        }
        constructor(superState: Parcelable?) : super(superState)
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(this.text)
            dest.writeInt(this.selectionEnd)
            val b = Bundle()
            // The lists are cast to ArrayList, so they must be ArrayList instances, as
            // getMentionExtraStructList and getEmojiStructList return.
            ViewUtils2.putParcelableList(b, "text_extra_struct", this.structs as ArrayList<TextExtraStruct>?)
            ViewUtils2.putParcelableList(b, "emoji_span", this.emojis as ArrayList<EmojiStruct>?)
            dest.writeBundle(b)
        }
        companion object {
            /**
             * CREATOR builds MentionSavedState when the framework reads the view state back from a
             * parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<EditorHandle.MentionSavedState> = SavedStateCreator<EditorHandle.MentionSavedState>(7)
        }
    }

    fun setOnLinkSpanClickListener(linkSpanClickListener2: LinkSpanClickListener?) {
        linkSpanClickListener = linkSpanClickListener2
    }

    fun setOnMentionSpanDeleteListener(mentionDeleteListener2: MentionDeleteListener?) {
        mentionDeleteListener = mentionDeleteListener2
    }

    /**
     * Returns the first range in rangeList order whose containsRange accepts i..i2, or null when
     * none matches or the list is null.
     */
    fun findRangeAt(i: Int, i2: Int): TextSelectionRange? {
        val list = rangeList ?: return null
        for (next in list) {
            if (next.containsRange(i, i2)) {
                return next
            }
        }
        return null
    }

    // Keeps the cursor and selection from ending up inside a protected range
    public final override fun onSelectionChanged(i: Int, i2: Int) {
        // The super call runs first, so listeners see the raw selection before any snapping below.
        super.onSelectionChanged(i, i2)
        if (currentRange != null && currentRange!!.matchesRange(i, i2)) {
            return
        }
        val findRangeAt = findRangeAt(i, i2)
        // Reaching the exact end of a range resets rangeAdjusted.
        if (findRangeAt != null && findRangeAt.end == i2) {
            rangeAdjusted = false
        }
        val list = rangeList ?: return
        for (next in list) {
            // Only the first overlapping range is handled. Each setSelection re-enters this method
            // with the adjusted selection.
            if (next.overlapsRange(i, i2)) {
                try {
                    // A collapsed cursor is moved to the position snapPosition picks for this
                    // range.
                    if (i == i2) {
                        setSelection(next.snapPosition(i))
                    } else {
                        // Example with range 3..7: selecting 1..5 ends inside the range, so it
                        // becomes 1..7. Selecting 5..10 starts inside it, so it becomes 3..10.
                        if (i2 < next.end) {
                            setSelection(i, next.end)
                        }
                        if (i > next.start) {
                            setSelection(next.start, i2)
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // Index errors from setSelection are logged, and the selection is left as it
                    // was.
                    ViewUtils2.logException(e)
                }
                return
            }
        }
    }

    /**
     * Exceptions from super.setText are logged and swallowed, so callers never see them.
     */
    final override fun setText(charSequence: CharSequence?, bufferType: TextView.BufferType?) {
        try {
            super.setText(charSequence, bufferType)
        } catch (e: Exception) {
            ViewUtils2.logException(e)
        }
        // Posting is skipped for empty text, so clearing the field does not queue the runnable.
        if (this.selectionRunnable == null) {
            this.selectionRunnable = SetSelectionToEndRunnable(this)
        }
        val readCommentText = TextUtils6.readCommentText(
            this,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM=", null)
        )
        if (readCommentText == null || readCommentText.length == 0) {
            return
        }
        // Hands the shared selectionRunnable to HandlerHook.viewPost with this view after the new
        // text is in place.
        HandlerHook.viewPost(this, this.selectionRunnable)
    }
}
