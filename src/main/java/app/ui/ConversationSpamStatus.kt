/*
 * Judges whether a message-request conversation counts as spam, expressed as the strings "1" or
 * "0", with null or "-1" meaning unknown. getSpamFlag reads the conversation's tags when an
 * experiment allows it, otherwise the stored "is_spam_message_request_conv" setting. isSpam falls
 * back to isSpamByMessages when no flag is known. That scan hands its verdict to
 * ImSettingsHelper.isSettingMatch under the same key getSpamFlag reads, and isStoryMessage
 * classifies each message it checks.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import java.lang.ref.WeakReference

object ConversationSpamStatus {

    @JvmField
    var spamFlagRef: WeakReference<() -> Boolean>? = null

    @JvmStatic
    fun getSpamFlag(i: Conversation): String? {
        val value: Boolean
        val contains: Boolean
        val filterActive: Boolean = StoryToDmFilterExp.isFilterActive()

        // With the story-to-DM filter active, only the MESSAGE_REQUEST_SPAM tag counts. Otherwise,
        // without unlimited story replies, the stored setting is returned unchanged, which may be
        // null or "-1".
        if (filterActive) {
            contains = i.conversationTags.contains(ConversationTag.MESSAGE_REQUEST_SPAM.value)
        } else {
            val unlimited = UnlimitedStoryRepliesExp.isUnlimited()
            if (!unlimited) {
                return ImSettingsHelper.getSettingValue(i.conversationId, "is_spam_message_request_conv")
            }
            contains = i.conversationTags.contains(ConversationTag.MESSAGE_REQUEST_STORY_REACTION.value)
        }
        // The tag check is converted to "1" or "0", so the tag-based paths never return null.
        value = if (contains) {
            true
        } else {
            false
        }
        val strValue = if (value) {
            "1"
        } else {
            "0"
        }
        return strValue
    }

    @JvmStatic
    fun isSpam(i: Conversation): Boolean {
        val flag = getSpamFlag(i)
        val spamByMessages: Boolean
        // Null and "-1" both trigger a message scan. Otherwise only "1" means spam, and any other
        // string means not spam.
        if (flag == null || flag == "-1") {
            val messageResult = isSpamByMessages(i)
            if (messageResult) {
                spamByMessages = true
                return spamByMessages
            } else {
                return false
            }
        }
        spamByMessages = flag == "1"
        return spamByMessages
    }

    /**
     * Decides from the conversation's messages whether it only holds story messages,
     * and caches the result ("1", "0", or "-1" when there is nothing to judge).
     */
    @JvmStatic
    fun isSpamByMessages(i: Conversation): Boolean {
        val lastMsg = i.lastShowMessage
        var isNode = false
        // Fast path: when exactly one message is unread, or unlimited replies are on, the last
        // shown message alone decides. For example, with unreadCount 2 and the experiment off, the
        // full message list is scanned instead.
        if (lastMsg != null && (i.unreadCount == 1L || UnlimitedStoryRepliesExp.isUnlimited())) {
            if (!lastMsg.isRecalled && isStoryMessage(lastMsg)) {
                isNode = true
            }
            ImSettingsHelper.isSettingMatch(
                i.conversationId,
                "is_spam_message_request_conv",
                if (isNode) "1" else "0"
            )
            return isNode
        }

        val messages = ImServiceHolder.getImService(ImMessageRepository.HOLDER)
            .queryConversationMessages(i.conversationId, 0L, null, null, null, null)

        val filteredList = ArrayList<ChatMessage>()
        // Recalled and plain-text messages are ignored, so a conversation holding only text ends
        // up with an empty list.
        for (msg in messages) {
            if (!msg.isRecalled && !MessageUtils.isPlainText(msg)) {
                filteredList.add(msg)
            }
        }

        // True only if at least one message remains and every remaining one is a story message.
        // For example, [story, story] gives true, while [story, image] gives false.
        val hasUnhandledMessages = if (!filteredList.isEmpty()) {
            val allMessages = filteredList
            var allMatch = true

            if (!allMessages.isEmpty()) {
                for (msg in allMessages) {
                    if (!ConversationSpamStatus.isStoryMessage(msg)) {
                        allMatch = false
                        break
                    }
                }
            }
            allMatch
        } else {
            false
        }

        if (!filteredList.isEmpty()) {
            ImSettingsHelper.isSettingMatch(
                i.conversationId,
                "is_spam_message_request_conv",
                if (hasUnhandledMessages) "1" else "0"
            )
        } else {
            // An empty list is recorded as "-1", which isSpam treats like a missing flag, so it
            // scans again on the next call.
            ImSettingsHelper.isSettingMatch(
                i.conversationId,
                "is_spam_message_request_conv",
                "-1"
            )
        }

        return hasUnhandledMessages
    }

    @JvmStatic
    fun isStoryMessage(h: ChatMessage?): Boolean {
        val result: Boolean
        val isStoryAttachment: Boolean

        // A null message is never a story message.
        if (h == null) {
            result = false
        } else {
            val scene = h.scene
            val isReactionStory = scene == "story_reaction"
            if (isReactionStory) {
                val type = h.msgType
                // A story reaction of message type 7 counts only when its content is non-empty;
                // reactions of any other type always count.
                if (type == 7) {
                    val content: String? = h.getContent()
                    result = !content.isNullOrEmpty()
                } else {
                    result = true
                }
            } else {
                val isSocialAvatarScene =
                    IMStickerApi.instance.stickerService.imSocialAvatarService.isSocialAvatarScene(scene)
                if (isSocialAvatarScene) {
                    // A social-avatar message counts only if its content parses to a template
                    // whose attachment has the story type or reports isStory. Empty content, no
                    // template or no attachment give false, as does any other scene.
                    if (h.getContentPB().size <= 0) {
                        result = false
                    } else {
                        val template: BaseTemplate? = TemplateParser.parse(h)
                        if (template != null) {
                            val component: AttachmentComponent? = template.attachmentComponent
                            if (component == null) {
                                isStoryAttachment = false
                            } else {
                                if (component.type != AttachmentTypeComponent.ATTACHMENT_TYPE_STORY) {
                                    isStoryAttachment = component.isStory
                                } else {
                                    isStoryAttachment = true
                                }
                            }
                            result = isStoryAttachment
                        } else {
                            result = false
                        }
                    }
                } else {
                    result = false
                }
            }
        }
        return result
    }
}
