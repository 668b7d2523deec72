/*
 * Reacts to mention-panel events by editing the repost input held by assem: choosing a user
 * inserts a styled "@nickname" span and a space at the cursor, and removing a user deletes that
 * user's mention text. Both editing handlers keep assem.isSettingText true while they change the
 * text. pendingPosition marks where an '@' query began; on selection, the typed keyword after it
 * is cut out and pendingPosition is normally reset to -1. A successful insert notifies
 * mentionController and sends an add_repost_mention event.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.widgets.MentionSpan
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.upvote.detail.input.RepostInputAbility
import com.ss.android.ugc.aweme.upvote.detail.input.RepostMentionAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * Handles @mention panel callbacks for the repost input.
 */
class RepostMentionCallback(
    val assem: RepostMentionAssem
) : MentionPanelCallbacks {

    override fun getMentionCount(): Int = 0

    override fun onQueryChanged(query: String, isFuzzy: Boolean) {}

    override fun onCountChanged(count: Int) {}

    override fun onDismiss() {}

    override fun onReset() {}

    /**
     * Only hiding is forwarded; a visible event does nothing here.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            assem.setPanelVisible(false)
        }
    }

    override fun onUserRemoved(user: User) {
        // isSettingText stays true for the whole edit and is cleared at the end even when no
        // mention matched.
        assem.isSettingText = true

        val inputView = assem.inputView
        if (inputView != null) {
            val uid = user.uid
            val mentionStructs = inputView.mentionExtraStructList
            var entryFound = false
            var remainingCount = 0

            // Nothing is deleted unless there is a struct list and a non-empty uid; only the first
            // struct whose userId matches is removed.
            if (mentionStructs != null && uid != null && uid.isNotEmpty()) {
                val matchIndex = mentionStructs.indexOfFirst { struct -> struct.userId == uid }
                if (matchIndex != -1) {
                    entryFound = true
                    val struct = mentionStructs[matchIndex]
                    val endPos = struct.end
                    // Also remove the space that follows the mention, if any.
                    val deleteEnd = if (endPos + 1 <= ProxyCalls.readRepostEditableText(inputView,
                            CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWc=", null)).length &&
                        ' ' == ProxyCalls.readRepostEditableText(inputView,
                            CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWc=", null))[endPos]) {
                        // The endPos + 1 <= length bound keeps the read at endPos in range. With
                        // struct.end 8 and a space at index 8, the cut runs to 9, while a mention
                        // that ends an 8-character text is cut only to 8.
                        endPos + 1
                    } else {
                        endPos
                    }
                    ProxyCalls.readRepostEditableText(inputView,
                        CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWc=", null))
                        .delete(struct.start, deleteEnd)
                    // This count comes from the list size before deletion, minus the removed
                    // entry; zero means this was the only mention, which leads to
                    // setPanelVisible(true) below.
                    remainingCount = mentionStructs.size - 1
                }
            }

            if (entryFound) {
                val controller = assem.mentionController
                if (controller != null) {
                    val userId = user.uid
                    controller.onHashtagSelected(userId ?: "")
                }
                if (remainingCount == 0) {
                    assem.setPanelVisible(true)
                }
            }
        }

        assem.isSettingText = false
    }

    override fun onInviteSent(
        inviteCode: String,
        user: String,
        params: GroupMentionTrackingExtra,
        message: String
    ) {}

    override fun onUserSelected(
        user: User,
        isAtMention: Boolean,
        searchKeyword: String,
        searchType: String,
        extra: Int
    ) {
        assem.isSettingText = true

        val editText = assem.inputView
        // Without an input view, the cursor falls back to pendingPosition.
        val selectionStart = editText?.selectionStart ?: assem.pendingPosition
        val selectionEnd = selectionStart - 1
        val pendingPos = assem.pendingPosition

        // When the '@' index lies before the cursor, the text after it up to the cursor is the
        // typed keyword; it is kept for tracking and then deleted, leaving the '@'. For example,
        // with pendingPosition 5 and the cursor at 9, indices 6 to 8 are taken and removed.
        val searchKeywordFromText: CharSequence = if (pendingPos in 0..selectionEnd) {
            val editable = assem.inputView?.let {
                ProxyCalls.readRepostText(it,
                    CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC3Gwm3zhiR1JwcxL/", null))
            }
            val keyword = editable?.subSequence(assem.pendingPosition + 1, selectionStart) ?: ""
            assem.inputView?.let {
                ProxyCalls.readRepostText(it,
                    CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC3Gwm3zhiR1JwcxL/", null))
            }?.delete(assem.pendingPosition + 1, selectionStart)
            keyword
        } else {
            ""
        }

        var mentionInserted: Boolean? = null

        val nickname = user.nickname
        // The projected length adds the nickname and one more character to the current text. Above
        // the limit from SettingHolderAd.flagValue, the input is cleared through
        // RepostInputAbility, the controller is notified, and nothing is inserted.
        val currentLength = (assem.inputView?.length() ?: 0) + nickname.length + 1
        val maxLength = (SettingHolderAd.flagValue.value as Number).toInt()

        if (currentLength > maxLength) {
            val inputAbility = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(assem),
                RepostInputAbility::class.java,
                null
            )
            inputAbility?.clearInput()

            val controller = assem.mentionController
            if (controller != null) {
                val userId = user.uid
                controller.onHashtagSelected(userId ?: "")
            }

            assem.isSettingText = false
            // This exit skips tracking and the panel call, and it leaves pendingPosition
            // unchanged.
            return
        }

        val editText2 = assem.inputView
        if (editText2 != null) {
            val nickname2 = user.nickname
            val uid = user.uid
            val secUid = user.secUid
            // This is read after the keyword deletion, so it refers to the shortened text.
            val cursorPos = editText2.selectionStart
            val editable = ProxyCalls.readRepostText(editText2,
                CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWc=", null))

            if (editable != null) {
                val text = "@$nickname2"
                val spannable = SpannableString(text)
                val context = editText2.context
                val colorAttr = if (context != null) {
                    AttrResolver.resolveAttr(R.attr.b_, context) ?: 0
                } else {
                    0
                }
                val mentionSpan = MentionSpan(colorAttr, text, uid, 0, secUid)
                // Span errors are swallowed, so the text is still inserted without that styling.
                try {
                    spannable.setSpan(mentionSpan, 0, spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
                val fontSpan = FontAttrSpan(32, false)
                try {
                    spannable.setSpan(
                        fontSpan,
                        0,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }

                val existingSpans = editText2.mentionSpan
                // The new span is compared with the view's existing spans using MentionSpan's
                // equals; a match inserts nothing and so skips the controller call and tracking.
                if (existingSpans != null && listOf(*existingSpans).contains(mentionSpan)) {
                    // Mention span already exists, skip
                    mentionInserted = false
                } else {
                    // Empty text gets the mention at index 0, followed by a space.
                    if (TextUtils.isEmpty(editable)) {
                        editable.insert(0, spannable)
                        editable.append(" ")
                    } else {
                        val textLength = editable.length
                        // A cursor outside 0..length, such as -1 with no selection, inserts
                        // nothing, yet mentionInserted is still set to true below.
                        if (cursorPos in 0..textLength) {
                            var adjustedPos = cursorPos
                            if (cursorPos > 0) {
                                val charBefore = editable.subSequence(cursorPos - 1, cursorPos)
                                // A '@' just before the cursor is replaced by the span, so "hi @"
                                // with the cursor at 4 becomes "hi @nick " rather than "hi @@nick
                                // ".
                                if (TextUtils.equals(charBefore, "@")) {
                                    editable.delete(cursorPos - 1, cursorPos)
                                    adjustedPos = cursorPos - 1
                                }
                            }

                            val insertPos = Math.min(textLength, Math.max(0, adjustedPos))
                            editable.insert(insertPos, spannable)
                            editable.insert(
                                Math.min(insertPos + spannable.length, editable.length),
                                " "
                            )
                        }
                    }
                    mentionInserted = true
                }
            } else {
                mentionInserted = false
            }
        }

        // mentionInserted stays null when there is no input view, which counts as not inserted.
        if (mentionInserted == true) {
            val controller = assem.mentionController
            if (controller != null) {
                val uid = user.uid
                controller.onMentionSelected(uid ?: "")
            }

            val enterFrom = assem.getMentionParams().enterFrom
            val aid = assem.getMentionParams().aid
            val uid = user.uid
            val followStatus = user.followStatus
            val keyword = searchKeywordFromText.toString()
            // Each pair puts the value first and its event parameter name second; keyword is the
            // text cut out above, or empty.
            RepostEventTracker.trackEventPairs(
                "add_repost_mention",
                enterFrom to "enter_from",
                aid to "group_id",
                uid to "to_user_id",
                followStatus to "follow_status",
                searchType to "user_type",
                keyword to "search_keyword"
            )
        }

        if (isAtMention) {
            assem.setPanelVisible(true)
        }

        assem.isSettingText = false
        // -1 fails the range check on pendingPosition, so the next selection takes no keyword.
        assem.pendingPosition = -1
    }

    override fun onMentionPicked(
        user: String,
        params: GroupMentionTrackingExtra,
        source: String
    ) {}

    override fun getCreationId(): String? = null
}
