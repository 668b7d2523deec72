/*
 * Builds the reply attachment for a detail-feed reply fragment on each invocation. Group-chat
 * status, attachment type, feed id, user id and refresh time come from the fragment, its arguments
 * and its conversation. A header comes from the optional dm service.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment
import com.ss.android.ugc.aweme.vibefeed.service.IVibeDMService
import org.json.JSONObject

class ReplyAttachmentProvider(
    private val fragment: DetailFeedReplyMessageFragment
) : ReplyAttachmentSupplier {
    override fun invoke(): ReplyAttachmentResult {
        val chatStoreModel =
            ConversationStore2.forBizType(ImBizType.TIKTOK_SOCIAL_IM)
        val conversation = chatStoreModel.getConversation(
            fragment.conversationId
        )
        // A conversation that cannot be found is treated as not a group chat.
        val isGroupChat = if (conversation != null) {
            conversation.isGroupChat()
        } else {
            false
        }
        val attachmentType = if (fragment.enterFrom == "shared_feed_like_history") {
            12
        } else {
            11
        }
        val aweme = fragment.aweme

        val vibeFeedExtra = fragment.arguments?.getString("vibe_feed_extra")
        val refreshTimeArg = fragment.arguments?.getString("refresh_time_for_shared_feed_aweme")

        // For example, aid "A1" with extra {"feed_id":"F9"} gives "A1,F9"; with no extra it gives
        // "A1,". A null aweme gives "null,F9".
        val feedIdWithUserId = if (fragment.enterFrom == "shared_feed_like_history") {
            // The shared feed id is read from the vibe feed extra JSON; unreadable JSON yields an empty id
            val sharedFeedId = vibeFeedExtra?.let {
                runCatching { JSONObject(it).optString("feed_id") }.getOrNull()
            }.orEmpty()
            "${aweme?.aid},$sharedFeedId"
        } else {
            aweme?.aid
        }

        // Missing or non-numeric uid and refresh-time arguments become null rather than failing.
        val userId = fragment.uidFromArgs?.toLongOrNull()
        val refreshTime = refreshTimeArg?.toLongOrNull()
        val attachment = TextReactAttachment(
            attachmentType,
            feedIdWithUserId,
            userId,
            refreshTime
        )
        // If the service is null, the extra header is null.
        val vibeDMService: IVibeDMService? = VibeServices.dmServiceLazy.value
        val extra = vibeDMService
            ?.createHeader(
                fragment.enterFrom,
                isGroupChat
            )
        return ReplyAttachmentResult(attachment, extra)
    }
}
