/*
 * Changes the push mode of several conversations at once from a status message. The value is
 * decoded for a list of conversation ids, which goes to the push mode manager with
 * PushMode.UNKNOWN rather than a decoded mode. A reporter is attached when reporting is on. The
 * message service is then told, and the handler returns Pending. Decode or dispatch failures
 * become CLIENT_ERROR.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.MultiPushModeChangeValue
import com.bytedance.im.core.proto.status_message.StatusMessage

class MultiPushModeChangeUpdater(
    val pushMode: Int,
    val flags: Int,
    val createdAt: Long,
    val client: ConversationSession,
    val pushConfig: ChainScene,
    val chainScene: String
) : MessageHandler7 {

    override fun processStatus(
        body: MessageBody,
        message: StatusMessage,
        type: Int
    ): RefundErrorInfo {
        val currentTimeMillis = System.currentTimeMillis()
        ImLogger.info(
            client.logger(),
            "MultiPushModeChangeUpdater",
            "multi push change push mode"
        )
        return try {
            val decode = MultiPushModeChangeValue.ADAPTER.decode(message.value)
            client.components().conversationModule().pushModeManager().changeMultiPushMode(
                decode.conversation_ids ?: emptyList(),
                PushMode.UNKNOWN,
                if (client.settings().abrReady.reportSwitch.isEnabled())
                    MessageSendReporter(this, body, currentTimeMillis, type, 1)
                else null
            )
            // Unlike the single-conversation handler, this always passes 0 instead of the message
            // type.
            client.components().domain.messageService().onPushModeChanged(0, 12, null, null, false)
            Pending()
        } catch (e: Exception) {
            client.logger()
                .error("MultiPushModeChangeUpdater", "multi push change push mode", e)
            ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }
}
