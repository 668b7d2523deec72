/*
 * Applies server-side changes to a message's ext map, from either a command message body or a
 * status message. Both paths locate the local message with findLocalMessage and pass it to
 * applyUpdate. applyUpdate accepts a newer version, may hide the message for this user, and
 * persists it. After a successful write it refreshes the conversation through
 * updateConversationForMessage. Recall or hide markers in the ext also update the reference
 * status, even when no local message was found. The companion helpers are static so other callers
 * can reuse the key lookups and the conversation refresh.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.StatusMessage
import com.bytedance.im.core.proto.status_message.UpdateMessageExtEntity
import com.bytedance.im.core.proto.status_message.UpdateMessageExtValue
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

class MessageExtUpdater(val client: ConversationSession) :
    MessageHandler7,
    CommandProcessor {

    companion object {

        @JvmStatic
        fun updateConversationForMessage(
            session: ConversationSession,
            message: Message2,
            ext: Map<String, String>?,
            isViewLanded: Boolean,
        ) {
            val database = session.components().storage().database()

            // Only a recalled message that carried mention ids has its mention removed;
            // removeMention's result records whether that changed anything.
            val needRemoveMention: Boolean = if (message.isRecalled) {
                val mentionIds = message.mentionIds
                if (mentionIds.isNullOrEmpty()) {
                    false
                } else {
                    database.mentionStore().removeMention(message.uuid)
                }
            } else {
                false
            }

            val conversation = database.conversationDao().getConversation(message.conversationId, true)
            // Returns before any recount or notification, although a mention may already have been
            // removed above.
            conversation ?: return
            conversation.lastShowMessage ?: return

            // The unread count is always recomputed, and a difference from the stored value counts
            // as a change.
            val newCount = ConversationUnreadHelper.computeUnreadCount(
                conversation,
                session,
                "update_msg_visibility",
                "local",
                true,
                null,
            )
            var changed: Boolean = newCount != conversation.unreadCount
            conversation.unreadCount = newCount

            // The conversation keeps the updated object as its last shown message when the uuids
            // match.
            if (message.uuid == conversation.lastShowMessage?.uuid) {
                conversation.lastShowMessage = message
                changed = true
            }

            // Written once the conversation is reached, whether or not anything changed.
            database.conversationDao().updateConversation(conversation)

            // A removed mention counts as a change, so the cache event below also fires for it.
            if (changed || needRemoveMention) {
                changed = true
            }

            val coreEvents = session.components().domain.observers
            // Observers get the message plus a map of its ext keyed by the message id as text; a
            // null ext gives an empty map.
            coreEvents.notifyMessagesUpdated(
                CardUpdateEvent("update message"),
                Collections.singletonList(message),
                HashMap<String, Map<String, String>>().apply {
                    if (ext != null) {
                        put(message.msgId.toString(), ext)
                    }
                }, -1
            )

            // isViewLanded is the hide trigger passed from applyUpdate; only then, and only with a
            // non-empty conversation id, is a conversation event sent.
            if (isViewLanded) {
                if (!TextUtils.isEmpty(message.conversationId)) {
                    coreEvents.dispatchConversationEvent(message.conversationId, ConversationMessageCallback(message))
                }
            }

            if (changed || isViewLanded) {
                session.components().conversationModule().conversationCache.notifyChanged(2, conversation)
            }
        }

        @JvmStatic
        fun clientMessageId(ext: Map<String, String>?): String {
            var s = ""
            if (ext != null && ext.containsKey("s:client_message_id") && !TextUtils.isEmpty(ext["s:client_message_id"])) {
                s = ext["s:client_message_id"] ?: s
            }
            return s
        }

        @JvmStatic
        fun hasMatchingValue(key: String, value: String, map: Map<String, String>): Boolean {
            if (!map.containsKey(key)) {
                return false
            }
            val current = map[key]
            // This is a case-sensitive exact match against the comma-separated entries: "12" is
            // found in "3,12,7" but not in "123".
            return current != null && !TextUtils.isEmpty(current) && current.split(",").any { it.trim() == value }
        }
    }

    /**
     * On the command path a null local message is still passed on, so the reference update in
     * applyUpdate can run.
     */
    override fun process(body: MessageBody): RefundErrorInfo {
        ImLogger.info(client.logger(), "MessageExtUpdater", "update message ext")
        val ext = body.ext
        val localMessage = findLocalMessage(
            body.server_message_id, body.version,
            clientMessageId(ext),
            ext
        )
        val bodyVersion = body.version
        return applyUpdate(ext, localMessage, bodyVersion, body)
    }

    override fun processStatus(
        body: MessageBody,
        message: StatusMessage,
        type: Int
    ): RefundErrorInfo {
        ImLogger.info(
            client.logger(),
            "MessageExtUpdater",
            "update message ext from StatusMessage"
        )
        return try {
            // The entity gives the server id and the value gives the extensions. Unlike the
            // command path, a missing message stops here with ENTITY_MISSING.
            val entity = UpdateMessageExtEntity.ADAPTER.decode(message.entity)
            val value = UpdateMessageExtValue.ADAPTER.decode(message.value)
            val localMessage: Message2 = findLocalMessage(
                entity.server_message_id,
                message.version,
                clientMessageId(value.extensions),
                value.extensions
            ) ?: return ErrorState20(
                ErrorCode20.ENTITY_MISSING,
                "Message not found"
            )
            // The extensions are copied into a LinkedHashMap, keeping their order, before the map
            // can become the message's ext.
            val map = LinkedHashMap(value.extensions)
            applyUpdate(
                map,
                localMessage,
                message.version?.toLong() ?: 0,
                body
            )
        } catch (e: Exception) {
            client.logger().error("MessageExtUpdater", "decode updateMessageExt StatusMessage", e)
            ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }

    /**
     * Resolves the message in up to three ways: the ext's server id, then the client id, then the
     * given server id.
     */
    fun findLocalMessage(
        serverMsgId: Long,
        version: Long,
        clientMsgId: String?,
        ext: Map<String, String>?
    ): Message2? {
        val database = client.components().storage().database()
        // The ext's server id wins only if it parses, matches a stored message and the incoming
        // version is newer. For example, with a stored version of 3, version 4 returns that
        // message, while version 3 falls through to the lookups below.
        if (ext != null && ext.containsKey("s:server_message_id") && !TextUtils.isEmpty(
                ext["s:server_message_id"]
            )
        ) {
            val serverIdText = ext["s:server_message_id"]
            if (serverIdText != null) {
                val serverId = CastLongProtector.parseLong(serverIdText)
                if (serverId != null) {
                    val m = database.messageDao().getByServerId(serverId)
                    if (m != null && version > m.version) {
                        return m
                    }
                }
            }
        }
        // An empty client id means lookup by the server id argument; otherwise by uuid.
        return if (TextUtils.isEmpty(clientMsgId)) {
            database.messageDao().getByServerId(serverMsgId)
        } else {
            database.messageDao().getByUuid(clientMsgId)
        }
    }

    fun applyUpdate(
        ext: Map<String, String>,
        localMessage: Message2?,
        version: Long,
        body: MessageBody
    ): RefundErrorInfo {
        return try {
            var trigger = false
            val database = client.components().storage().database()
            if (localMessage != null) {
                val oldExt = localMessage.ext
                // Only a strictly newer version replaces the ext and version; an equal or older
                // one leaves them unchanged but still goes through the visibility check and save.
                if (version > localMessage.version) {
                    localMessage.ext = ext
                    localMessage.version = version
                    val ttl = body.ttl
                    // A TTL can only shrink or be set where none existed. For example, stored 0
                    // and body 30 gives 30, stored 60 and body 30 gives 30, and stored 20 and body
                    // 30 keeps 20.
                    if (ttl != null && ttl > 0L) {
                        if (localMessage.ttl <= 0L || localMessage.ttl > ttl) {
                            localMessage.ttl = ttl
                        }
                    }
                }
                // Visibility is checked only while the server status is 0; a null or non-zero body
                // status makes the message count as hidden.
                if (localMessage.svrStatus == 0) {
                    val uidStr = "${client.uid}"
                    val status: Int? = body.status
                    // The message stays visible to this user when "s:visible" lists the uid, or, without "s:visible", "s:invisible" does not
                    val visible = status == 0 && if (ext.containsKey("s:visible")) {
                        hasMatchingValue("s:visible", uidStr, ext)
                    } else {
                        !hasMatchingValue("s:invisible", uidStr, ext)
                    }
                    if (!visible) {
                        trigger = true
                        if (localMessage.svrStatus == 0) {
                            localMessage.svrStatus = 1
                        }
                    }
                }
                // The conversation refresh runs only if the database update reports success. It
                // receives the ext captured before the update, and trigger as its view flag.
                if (database.messageDao().updateMessage(localMessage, true, true)) {
                    updateConversationForMessage(client, localMessage, oldExt, trigger)
                }
            }
            // Recall markers take priority over the hide trigger, and either one keys the
            // reference by the ext's server id.
            if (TextUtils.equals("1", ext["s:is_recalled"]) || TextUtils.equals(
                    "true", ext["s:recalled"]
                )
            ) {
                ReferenceInfoUpdater.updateStatus(
                    client, "ref_" + ext["s:server_message_id"], MessageStatus.RECALLED
                )
            } else if (trigger) {
                ReferenceInfoUpdater.updateStatus(
                    client, "ref_" + ext["s:server_message_id"], MessageStatus.DELETED
                )
            }
            Success()
        } catch (e: Exception) {
            client.logger().logException("handle update", e)
            ErrorState20(ErrorCode20.CLIENT_ERROR, e.message)
        }
    }
}
