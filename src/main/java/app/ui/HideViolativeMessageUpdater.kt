/*
 * Marks a stored message as violative, or clears that mark, from either a JSON message body or a
 * protobuf status message. Both entry points reduce their input to a server message id and a
 * string extension map, then pass these to handleViolative. handleViolative looks the message up,
 * merges the extensions into its ext and writes them. It dispatches a card update that carries the
 * old ext, then refreshes the status under the "ref_"-prefixed id. Parse or cast failures come
 * back as CLIENT_ERROR results and are not rethrown.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.StatusMessage
import com.bytedance.im.core.proto.status_message.UpdateMessageExtEntity
import com.bytedance.im.core.proto.status_message.UpdateMessageExtValue

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

class HideViolativeMessageUpdater(
    private val context: ConversationSession
) : MessageHandler, CommandProcessor {

    override fun process(body: MessageBody): RefundErrorInfo {
        ImLogger.logTagged(
            context.logger(),
            "HideViolativeMessageUpdater",
            "hide violative message $body",
        )
        try {
            val content = body.content
            val jsonObj = JSONObject(content)
            // optLong yields 0 when msg_id is absent, so a missing id is looked up as server id 0.
            val messageId = jsonObj.optLong("msg_id")
            val extObj = jsonObj.optJSONObject("ext")
            val ext = HashMap<String, String>()
            if (extObj != null) {
                for (key in extObj.keys()) {
                    // Every ext value must be a JSON string. A number or boolean makes this cast
                    // throw, and the catch below turns that into CLIENT_ERROR.
                    ext[key] = extObj[key] as String
                }
            }
            return handleViolative(
                messageId,
                ext
            )
        } catch (e: Exception) {
            context.logger().error(
                "HideViolativeMessageUpdater",
                "handleViolative",
                e
            )
            return ErrorState(ErrorCode.CLIENT_ERROR, e.message)
        }
    }

    override fun processStatusMessage(body: MessageBody, statusMessage: StatusMessage, bodySize: Int): RefundErrorInfo {
        ImLogger.logTagged(
            context.logger(),
            "HideViolativeMessageUpdater",
            "hide violative message from StatusMessage",
        )
        try {
            // The entity holds the server message id and the value holds the extensions. A null id
            // falls back to 0, just as the JSON path does.
            val entity = UpdateMessageExtEntity.ADAPTER.decode(statusMessage.entity)
            val value = UpdateMessageExtValue.ADAPTER.decode(statusMessage.value)
            return handleViolative(
                entity.server_message_id?.toLong() ?: 0L,
                LinkedHashMap(value.extensions)
            )
        } catch (e: Exception) {
            context.logger().error(
                "HideViolativeMessageUpdater",
                "decode HideViolativeMessage StatusMessage",
                e
            )
            return ErrorState(ErrorCode.CLIENT_ERROR, e.message)
        }
    }

    fun handleViolative(messageId: Long, extensions: Map<String, String>): RefundErrorInfo {
        val syncState = context.getSyncState().storeProvider().store()
        val message = syncState.messageDao().queryByServerId(messageId)
        if (message == null) {
            ImLogger.logTagged(
                context.logger(),
                "HideViolativeMessageUpdaterhandleViolative",
                "Cannot refresh a message from a message that doesn't exist",
            )
            return ErrorState(ErrorCode.ENTITY_MISSING, "Message not found")
        }
        // Deleted or recalled messages are left untouched but still report success.
        if (message.isDeleted || message.messageStatus == MessageStatus.RECALLED) {
            return Success(null)
        }
        // Updates without the a:is_violative key are ignored. If the flag and the reason both
        // equal the stored ones, nothing is written. For example, incoming and stored both "true"
        // with no reason on either side compare as null == null and return here.
        if (!extensions.containsKey("a:is_violative")) {
            return Success(null)
        }
        if (extensions["a:is_violative"] == message.ext["a:is_violative"] &&
            extensions["a:violation_reason"] == message.ext["a:violation_reason"]) {
            return Success(null)
        }
        // The snapshot is taken before merging so listeners can compare old and new ext, keyed by
        // the local msgId.
        val oldExt = HashMap<String, String>(message.ext)
        // Every incoming key overwrites the stored one, not only the two compared above.
        for (entry in extensions) {
            message.addExt(entry.key, entry.value)
        }
        val list: MutableList<Message> = ArrayList()
        list.add(message)
        val result = syncState.messageDao().updateExt(message.uuid, message.ext)
        // Only a successful write is dispatched to listeners.
        if (result) {
            val oldMap: MutableMap<String, MutableMap<String, String>> =
                HashMap()
            oldMap[message.msgId.toString()] = oldExt
            context.getSyncState().getDomain().messageDispatcher.dispatchMessages(
                CardUpdateEvent("handle violative"),
                list,
                oldMap,
                -1
            )
        }

        // refresh the status of the message referenced by its server id
        if (extensions["a:is_violative"] == "true") {
            // Only the exact string "true" selects VIOLATIVE; "false", "1" or any other value
            // refreshes to AVAILABLE. The refresh runs whether or not the database write
            // succeeded.
            ViolationRefresher.refresh(
                context,
                "ref_$messageId",
                MessageStatus.VIOLATIVE
            )
        } else {
            ViolationRefresher.refresh(
                context,
                "ref_$messageId",
                MessageStatus.AVAILABLE
            )
        }

        // A failed write still went through the refresh above, but reports DB_ERROR here.
        return if (!result) {
            ErrorState(ErrorCode.DB_ERROR, "Update message ext failed")
        } else Success(null)
    }
}
