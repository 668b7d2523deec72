/*
 * Sends a quick emoji reaction as a reply to one message. The emoji name and the animated flag
 * come from the action schema's query string. The session is tagged with a source that depends on
 * the animated flag. The reply reference is taken from the replying-message service and then
 * cleared. Headers combine the conversation's tracking params with the reaction details.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore

class QuickReactionAction(
    context: Context,
    assem: SocialActionBarDataFetchAssem,
    private val sessionInfo: SessionInfo,
    private val actionSchema: String,
    private val messageId: String,
) : TrimmedTextAction(context, messageId) {

    private val lifecycleOwner: LifecycleOwner = assem
    val emojiName: String?
    private val animated: Boolean

    init {
        // If the schema fails to parse, the error is logged and the fields fall back to a null
        // emojiName and animated = false.
        val uri = try {
            UriProtector.parse(actionSchema)
        } catch (e: Exception) {
            null.also {
                ImLog.logError("Exception caught when parsing URI, actionSchema=$actionSchema")
            }
        }
        emojiName = uri?.getQueryParameter("emoji_name")
        // For "...?emoji_name=smile&is_animate=1" this gives emojiName "smile" and animated true;
        // any other is_animate value counts as false.
        animated = uri?.getQueryParameter("is_animate") == "1"
    }

    override fun configureSession(session: StickerSessionInfo) = session.apply {
        params.extras = mutableMapOf(
            "a:src" to if (animated) "action_bar:animated_emoji" else "action_bar:emoji"
        )
    }

    override fun postProcess(target: MessageBuilder): MessageBuilder {
        // The message is read first and then cleared for this messageId, so a stale reply is not
        // reused; apply still returns the message that was read.
        val message = IMServiceProvider.getIMService(false).replyingMsgService
            .getReplyingMessage(messageId, lifecycleOwner).apply {
                IMServiceProvider.getIMService(false).replyingMsgService
                    .clearReplyingMessage(messageId, lifecycleOwner)
            }
        return target.setReference(ReplyInfoCreator.buildReferenceInfo(message))
    }

    override fun getHeaders() =
        OrderedDataHolder<String, String>().apply {
            // The tracking params are added first, so the two interaction keys override any
            // entries with the same names.
            putAll(ChatRoomEventTrackingStore.getTrackingParams(sessionInfo.uuid))
            put("interaction_type", "quick_reaction")
            put("interaction_name", emojiName.orEmpty())
        }.build()
}
