/*
 * Implements IIMAiGroupShotService by forwarding each of its three send calls, arguments
 * unchanged, to an implementation looked up through pluggableSpi. The lookup runs once, when the
 * object is initialized, and that same instance then serves every later call.
 */
package app.ui

import com.ss.android.ugc.aweme.IIMAiGroupShotService
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AiGroupShotServiceImpl : IIMAiGroupShotService {

    /**
     * A null lookup makes checkNotNull throw IllegalStateException with this message, so the
     * object's initialization fails and no send can run.
     */
    val service = checkNotNull(
        pluggableSpi(IIMAiGroupShotService::class.java)
    ) { "must be provided" }

    override suspend fun sendOutChatAnchor(
        activity: HostActivity, chat: AIGroupShotEntry.OutChat, conversationShortId: String, nextMessageIndex: String, aiCharacteristic: String
    ) {
        return service.sendOutChatAnchor(activity, chat, conversationShortId, nextMessageIndex, aiCharacteristic)
    }

    override fun sendInChatAnchor(
        activity: HostActivity, chat: AIGroupShotEntry.InChat, conversation: ConversationKeyBase, conversationShortId: String, nextMessageIndex: String, aiCharacteristic: String, status: Int?
    ) {
        service.sendInChatAnchor(activity, chat, conversation, conversationShortId, nextMessageIndex, aiCharacteristic, status)
    }

    override suspend fun sendNotificationAnchor(
        activity: HostActivity, chat: AIGroupShotEntry.OutChat, conversationShortId: String, aiCharacteristic: String
    ) {
        return service.sendNotificationAnchor(activity, chat, conversationShortId, aiCharacteristic)
    }
}
