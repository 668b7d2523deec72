/*
 * Removes a locally stored message when the server says it was deleted, from either a command
 * message or a status message. Both entry points reduce the input to a read badge count and a
 * server message id and call deleteLocal. deleteLocal looks up the message, then its conversation
 * from the cache or the database, and deletes the row. It then recomputes the unread count,
 * repairs the last shown message or the mention list, and marks the reference deleted. Finally it
 * writes the conversation only if it changed and notifies observers.
 */
package app.ui

import com.bytedance.im.core.internal.link.handler.statusupdater.CommandMessage
import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.DeleteMessageEntity
import com.bytedance.im.core.proto.status_message.DeleteMessageValue
import com.bytedance.im.core.proto.status_message.StatusMessage
import okio.ByteString

class DeleteMessageUpdater(
    val client: ConversationSession,
    val chainScene: String,
) : MessageHandler7, CommandUpdater {

    override fun update(body: MessageBody, message: CommandMessage): RefundErrorInfo {
        ImLogger.info(client.logger(), "DeleteMessageUpdater", "delete message")
        return deleteLocal(
            message.readBadgeCountV2,
            message.msgId
        )
    }

    override fun processStatus(
        body: MessageBody,
        message: StatusMessage,
        type: Int
    ): RefundErrorInfo {
        ImLogger.info(
            client.logger(),
            "DeleteMessageUpdater",
            "delete message from StatusMessage"
        )
        try {
            val messageId =
                DeleteMessageEntity.ADAPTER.decode(message.entity).message_id ?: 0L
            val value: ByteString? = message.value
            // The value part is optional; without it the badge count is 0, which deleteLocal
            // treats as leave unchanged.
            val messageValue: DeleteMessageValue? = value?.run {
                DeleteMessageValue.ADAPTER.decode(this)
            }
            return deleteLocal(
                messageValue?.read_badge_count ?: 0,
                messageId
            )
        } catch (e: Exception) {
            client.logger()
                .error("DeleteMessageUpdater", "decode deleteMsg StatusMessage", e)
            return ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }

    /**
     * Returns Success only when the database delete succeeds; a missing message or conversation
     * gives ENTITY_MISSING and a failed delete gives DB_ERROR.
     */
    fun deleteLocal(readBadgeCountV2: Int, msgId: Long): RefundErrorInfo {
        val database = client.components().storage().database()
        val localMessage = database.messageDao().getByServerId(msgId)
        if (localMessage == null) {
            client.logger().error("DeleteMessageUpdater", "local message not found", null)
            return ErrorState20(ErrorCode20.ENTITY_MISSING, "local message not found")
        }
        // The in-memory cache is tried first, so edits below apply to the cached object when
        // present; otherwise the database copy is used.
        var c: Conversation2? =
            client.components().conversationModule().conversationCache.find(localMessage.conversationId)
        if (c == null) {
            c = database.conversationDao().getConversation(localMessage.conversationId, true)
        }
        // A conversation that has no last shown message is rejected just like a missing one.
        if (c == null || c.lastShowMessage == null) {
            client.logger().error("DeleteMessageUpdater", "local conversation not found", null)
            return ErrorState20(ErrorCode20.ENTITY_MISSING, "local conversation not found")
        }
        // Captured before the delete so the uuid comparison below sees what was shown before this
        // message disappeared.
        val originLastShowMessage = c.lastShowMessage

        // The flag is set on the in-memory object that observers receive later.
        localMessage.deleted = 1
        val delete = database.messageDao().deleteByUuid(localMessage.uuid)

        var updated = false
        // Only messages at or after the read index can be unread. For example, with a read index
        // of 10, a message at index 12 triggers a recount, while one at index 8 leaves the count
        // alone.
        if (localMessage.index >= c.readIndex) {
            // Zero or negative keeps the conversation's current badge count.
            if (readBadgeCountV2 > 0) {
                c.readBadgeCount = readBadgeCountV2
            }
            val count = ConversationUnreadHelper.computeUnreadCount(c, client, "delete_msg_cmd", chainScene, true, null)
            updated = count != c.unreadCount
            c.unreadCount = count
        }

        if (delete) {
            // If the deleted message was the one shown, the latest remaining one is reloaded from
            // the database; otherwise it is dropped from the mentions if it was one.
            if (originLastShowMessage?.uuid == localMessage.uuid) {
                c.clearLastShowMessage()
                c.lastShowMessage = database.messageDao().getLastShowMessage(localMessage.conversationId)
                updated = true
            } else if (c.removeMentionMessage(localMessage.uuid)) {
                updated = true
            }
        }

        // The reference is marked deleted whether or not the database delete succeeded.
        ReferenceInfoUpdater.updateStatus(
            client, "ref_" + msgId, MessageStatus.DELETED
        )

        // The conversation may be persisted even when the delete fails, since the unread count can
        // already have changed.
        if (updated) {
            database.conversationDao().updateConversation(c)
        }
        if (delete) {
            ImLogger.info(client.logger(), "DeleteMessageUpdater", "delete msg successful")
            client.components().domain.observers.notifyMessageDeleted(localMessage)
            // The cache change event fires only on a successful delete that also altered the
            // conversation.
            if (updated) {
                client.components().conversationModule().conversationCache.notifyChanged(2, c)
            }
            return Success()
        }
        client.logger().error("DeleteMessageUpdater", "delete msg failed", null)
        return ErrorState20(
            ErrorCode20.DB_ERROR,
            "delete msg failed"
        )
    }
}
