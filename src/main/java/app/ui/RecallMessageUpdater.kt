/*
 * Recalls a stored message named by its server id, from either a command body's ext or a status
 * message's entity and value. Both paths turn the id and recall uid into strings and call
 * recallMessage. recallMessage looks up the message and hands it to the message service, with a
 * reporter when reporting is enabled. An empty id returns Success, an unknown message returns
 * ENTITY_MISSING, and a successful hand-off returns Pending.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.RecallMessageEntity
import com.bytedance.im.core.proto.status_message.RecallMessageValue
import com.bytedance.im.core.proto.status_message.StatusMessage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class RecallMessageUpdater(
    val mShortId: Int,
    val triggerType: Int,
    val createdAt: Long,
    val client: ConversationSession,
    val pushConfig: ChainScene,
    val chainScene: String
) : MessageHandler7, CommandProcessor {

    override fun process(body: MessageBody): RefundErrorInfo {
        ImLogger.info(client.logger(), "RecallMessageUpdater", "recall message")
        val ext = body.ext
        // Without an ext, the id is null, which recallMessage treats as nothing to do, and the
        // recall uid is empty.
        val serverMsgId = ext?.get("s:server_message_id")
        val recallUid = ext?.get("s:recall_uid") ?: ""
        return recallMessage(serverMsgId, recallUid, body, body.message_type)
    }

    override fun processStatus(
        body: MessageBody,
        message: StatusMessage,
        type: Int
    ): RefundErrorInfo {
        ImLogger.info(
            client.logger(),
            "RecallMessageUpdater",
            "recall message from statusMessage"
        )
        return try {
            // The numeric ids are turned into strings so this path can share recallMessage with
            // the ext-based path; a null uid becomes an empty string.
            val serverMsgId = RecallMessageEntity.ADAPTER.decode(message.entity).server_message_id
            val recallUid =
                RecallMessageValue.ADAPTER.decode(message.value).recall_message_uid?.toString() ?: ""
            // The status message's own type is used here, not the type parameter.
            recallMessage(serverMsgId?.toString(), recallUid, body, message.type)
        } catch (e: Exception) {
            client.logger().error("RecallMessageUpdater", "decode RecallMessage StatusMessage", e)
            ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }

    fun recallMessage(
        serverMsgId: String?,
        recallUid: String,
        body: MessageBody,
        type: Int
    ): RefundErrorInfo {
        return try {
            // A null or empty id is not an error; the message is acknowledged as Success without
            // any lookup.
            if (TextUtils.isEmpty(serverMsgId)) {
                ImLogger.warn(
                    client.logger(),
                    "RecallMessageUpdater",
                    "No server message id is found."
                )
                return Success()
            }
            // The string id is parsed back to a number for the server id lookup.
            val message = client.components().storage().database().messageDao()
                .getByServerId(if (serverMsgId != null) CastLongProtector.parseLong(serverMsgId) else 0L)
            if (message == null) {
                ImLogger.warn(
                    client.logger(),
                    "RecallMessageUpdater",
                    StringBuilder("msg to recalled is not found: ").append(serverMsgId)
                        .toString()
                )
                return ErrorState20(
                    ErrorCode20.ENTITY_MISSING,
                    "Message not found"
                )
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The recall itself happens in the message service; the reporter, if any, receives
            // this handler, the body, the start time and the type.
            client.components().domain.messageService()
                .recall(
                    message, recallUid,
                    if (client.settings().abrReady.reportSwitch.isEnabled())
                        MessageSendReporter(this, body, currentTimeMillis, type, 2)
                    else null
                )
            // Pending reflects that completion is left to the message service call above.
            return Pending()
        } catch (e: Exception) {
            client.logger().error("RecallMessageUpdater", e.message, null)
            ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }
}
