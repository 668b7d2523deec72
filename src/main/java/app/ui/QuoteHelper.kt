package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseText
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.getTextByStarlingKey
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * Stateless helpers shared by the quote providers; each function reads only its arguments and
 * globally reached services.
 */
object QuoteHelper {

    /**
     * Determine whether a quote header should be displayed, and which text to use.
     *
     * @param message Current message
     * @return The string resource ID for the quote header, or null if no header should be shown
     */
    fun getQuoteTipRes(message: ChatMessage4): Int? {
        // Sender and receiver see different wording, so every branch below picks one of two
        // resources by this flag.
        val isSelfSent = MessageHelper2.isSelfSent(message)
        // Explicit scene strings are checked before MessageHelper2.isStoryReply, so a message with
        // one of these scenes gets that scene's wording even if the helper would also match.
        if (message.scene == "story_reply") {
            return if (isSelfSent) R.string.h85 else R.string.h86
        }
        if (message.scene == "story_reaction") {
            return if (isSelfSent) R.string.t5q else R.string.t5p
        }
        if (MessageHelper2.isStoryReply(message)) {
            return if (isSelfSent) R.string.h85 else R.string.h86
        }
        // Social-avatar scenes reuse the reaction wording and are checked last, so they never
        // override the story scenes above.
        val socialAvatar = IMStickerApi.instance.stickerService.imSocialAvatarService
        if (socialAvatar.isSocialAvatarScene(message.scene)) {
            return if (isSelfSent) R.string.t5q else R.string.t5p
        }
        return null
    }

    /**
     * Get the correct text for "reply tip" based on the message scene.
     *
     * @param message Message
     * @return The string resource ID to use, or null if none should be shown
     */
    fun getReplyTipRes(message: ChatMessage4): Int? {
        // Same order as getQuoteTipRes but without the social-avatar branch, so social-avatar
        // messages get no reply tip.
        val isSelfSend = MessageHelper2.isSelfSent(message)
        if (message.scene == "story_reply") {
            return if (isSelfSend) R.string.h85 else R.string.h86
        }
        if (message.scene == "story_reaction") {
            return if (isSelfSend) R.string.t5q else R.string.t5p
        }
        if (MessageHelper2.isStoryReply(message)) {
            return if (isSelfSend) R.string.h85 else R.string.h86
        }
        return null
    }

    /**
     * Build the title content for the quote view.
     *
     * @param fallbackText The default fallback text resource
     * @return The title content for the quote view
     */
    fun buildTitleContent(
        showReactionText: Boolean,
        fallbackText: Int?,
        message: ChatMessage4?,
        context: Context?
    ): QuotedContentType<TextSource> {
        // Message and context are both required; if either is null the reaction header is skipped
        // and the fallback below decides.
        if (message != null && context != null && MessageHelper2.hasReactAttachment(message)) {
            // Types 5 and 7 keep the header in parsed JSON content as GifContent or TextContent,
            // and content of any other class gives null; other types read it from the parsed
            // template.
            val baseText: BaseText? = when (message.msgType) {
                5 -> {
                    val jsonContent = getOrParseJsonContent(message)
                    val rich = jsonContent as? GifContent
                    val header = rich?.header
                    header?.text
                }
                7 -> {
                    val jsonContent = getOrParseJsonContent(message)
                    val rich = jsonContent as? TextContent
                    val header = rich?.header
                    header?.text
                }
                else -> {
                    val template = TemplateParser.parse(message)
                    val headerComponent = template?.headerComponent()
                    val textComponent = headerComponent?.text
                    if (textComponent != null) {
                        BaseText(
                            textComponent.text,
                            textComponent.senderStarlingKey,
                            textComponent.receiverStarlingKey
                        )
                    } else {
                        null
                    }
                }
            }

            // Without header text the title stays empty; otherwise the localized starling text wins over the raw text
            val finalText = if (baseText != null) {
                val starlingKey = if (MessageHelper2.isSelfSent(message)) {
                    baseText.senderStarling
                } else {
                    baseText.receiverStarling
                }
                // Priority is the starling text for the viewer's side, then the raw text, then an
                // empty string; the result is always a ContactQuote, even when empty.
                getTextByStarlingKey(starlingKey, context) ?: baseText.text ?: ""
            } else {
                ""
            }
            val textSource = TextItem7(finalText)
            return ContactQuote(textSource)
        }

        // Without a reaction attachment, the fallback resource is shown only when showReactionText
        // is set and a resource is given; otherwise NoOpRefContent, which shouldShow does not
        // count as a quote tag.
        return if (showReactionText) {
            if (fallbackText != null) {
                ContactQuote(StrRes(fallbackText, null))
            } else {
                NoOpRefContent
            }
        } else {
            NoOpRefContent
        }
    }

    /**
     * Create the appropriate QuoteContentClickUIState based on conditions.
     *
     * @param isTimeAwareValidatorEnabled Whether the time-aware validator experiment is enabled
     * @param referenceMessageId Reference message ID
     * @param currentTime Current time (local time)
     * @param conversationId Conversation ID
     * @return The QuoteContentClickUIState object
     */
    fun createClickState(
        isTimeAwareValidatorEnabled: Boolean,
        referenceMessageId: Long?,
        currentTime: Long,
        conversationId: Long?
    ): QuotedClickBase {
        // The link-bearing state needs a real reference id; with the experiment off or no id,
        // ReplyNoticeData gets -1L in place of a null id.
        return if (isTimeAwareValidatorEnabled && referenceMessageId != null) {
            QuotedClickWithLink(referenceMessageId, currentTime, conversationId)
        } else {
            ReplyNoticeData(referenceMessageId ?: -1L, conversationId)
        }
    }


    /**
     * Finds the quoted author by the reference hint's uid and sec_uid first, then by the
     * referenced video's author; null when neither lookup finds a contact.
     */
    fun getQuotedUser(message: ChatMessage4): IMUser? {
        // First, try to get the user from the reference hint info
        val referenceHint = MessageHelper2.getReferenceHint(message)
        var imUser = ContactServiceHolder.getInstance().scopedUserRepo.findContact(
            referenceHint?.refmsg_uid,
            referenceHint?.refmsg_sec_uid,
            "im_chat_quoted_msg"
        )

        // If the first search fails, try to find the user from the video reference info
        if (imUser == null) {
            val rich = getOrParseJsonContent(message)
            val video = rich?.refVideo
            if (video != null) {
                imUser = ContactServiceHolder.getInstance().scopedUserRepo.findContact(
                    video.refVideoAuthorUid,
                    video.refVideoAuthorSecUid,
                    "im_chat_quoted_msg"
                )
            }
        }
        return imUser
    }
}
