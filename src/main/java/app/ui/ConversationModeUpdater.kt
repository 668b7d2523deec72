/*
 * Applies a push-mode change for one conversation, driven by a status message. The entity is
 * decoded for the conversation short id and the conversation is loaded from the database. The
 * change then goes to the push mode manager, and the message service is told afterwards. A
 * successful hand-off returns Pending rather than Success. A missing conversation yields
 * ENTITY_MISSING, and any exception during decoding or lookup yields CLIENT_ERROR.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.ModeChangeEntity
import com.bytedance.im.core.proto.status_message.StatusMessage

class ConversationModeUpdater(
    val changeModeValue: Int,
    val flags: Int,
    val createdAt: Long,
    val client: ConversationSession,
    val pushConfig: ChainScene,
    val triggerType: String
) : MessageHandler7 {

    override fun processStatus(
        body: MessageBody,
        message: StatusMessage,
        type: Int
    ): RefundErrorInfo {
        ImLogger.info(client.logger(), "ConvModeUpdater", "change push mode")
        val currentTimeMillis = System.currentTimeMillis()
        return try {
            val decode = ModeChangeEntity.ADAPTER.decode(message.entity)
            // A missing short id becomes 0 and is still looked up; only a null conversation stops
            // the change.
            var convId = decode.conversation_short_id ?: 0L
            val c = client.components().storage().database().conversationDao().getConversationByShortId(convId, false)
            if (c == null) {
                ImLogger.info(client.logger(), "ConvModeUpdater", "conversation not found, skip")
                return ErrorState20(ErrorCode20.ENTITY_MISSING, "Conversation not found, skip")
            }
            // The incoming type is the mode that is applied. A reporter carrying this handler, the
            // body, the start time and the type is attached only while the report switch is
            // enabled.
            client.components().conversationModule().pushModeManager().changePushMode(
                type,
                c,
                if (client.settings().abrReady.reportSwitch.isEnabled())
                    MessageSendReporter(this, body, currentTimeMillis, type, 0)
                else null
            )
            // Runs only after changePushMode returns, and passes the same type.
            client.components().domain.messageService().onPushModeChanged(type, 12, null, null, false)
            Pending()
        } catch (e: Exception) {
            client.logger().error("ConvModeUpdater", "change push mode", e)
            ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }
}
