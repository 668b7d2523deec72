/*
 * Runs one background sync pass for a conversation once the handler is ready. Stored message
 * entities are read in three pairs of queryCount groups, and each non-empty pair becomes one
 * request: a sync, a batch update or a single message send. Each of these goes through the handler
 * with replyMode set to BACKGROUND. Every stored sub-conversation then gets a forced refresh
 * request, and one second later a default request follows. If no sub-conversations are stored, the
 * default request goes out only if a group was sent. Last, a follow-up step is queued on the pull
 * parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import java.util.ArrayList
import kotlinx.coroutines.delay
import unnamed.MessageAction2
import unnamed.MessageActionImpl

class DispatchBackgroundSyncAction(
    val pullParams: MessageActionImpl,
    val manager: MessageOperatorHandler
) {
    suspend fun run() {
        TraceLogger.begin("MessageOperatorHandler@b589.dispatchBackgroundSync$1")
        // The data source is read only after waitReady returns, so no query runs before the
        // handler is ready.
        manager.waitReady()
        // Set by any of the three message groups that sends a request, and read again only when no
        // sub-conversations are stored.
        var hasPull = false

        // Passes the log text as a lambda to FlagDispatcher with false, so the string is built
        // only if the dispatcher calls it.
        fun logX(message: () -> String) {
            FlagDispatcher.dispatchFlag(message, false)
        }

        logX { "dispatchBackgroundSync start" }

        // Joins the two query results in order: first the rows of the first query, then those of
        // the second.
        val msgEntities = arrayListOf<MessageEntity>()
        msgEntities.addAll(manager.dataSource.get().queryCount(8))
        msgEntities.addAll(manager.dataSource.get().queryCount(10))
        if (msgEntities.isNotEmpty()) {
            val messages = ArrayList<Message>(msgEntities.size)
            msgEntities.forEach { entity ->
                logX { "设置SendStatus - offlineMsgEntity.serverMessageId = ${entity.serverMessageId}" }
                messages.add(MessageRecordMapper.toMessage(entity))
            }

            // The request takes one element chosen by ListUtils17.pickElement plus the full list,
            // so a group of three entities still gives a single request.
            val request = TakoMessageFactory.createMessageSyncRequest(
                ListUtils17.pickElement(messages),
                pullParams.conversationModel,
                messages
            )

            // Each send in this pass follows a write of BACKGROUND to replyMode on the shared pull
            // parameters.
            pullParams.replyMode = MessageAction2.ReplyMode.BACKGROUND
            manager.sendRequest(request)
            hasPull = true
        }

        val batchEntities = arrayListOf<MessageEntity>()
        batchEntities.addAll(manager.dataSource.get().queryCount(11))
        batchEntities.addAll(manager.dataSource.get().queryCount(12))
        if (batchEntities.isNotEmpty()) {
            val messages = ArrayList<Message>(batchEntities.size)
            batchEntities.forEach { entity ->
                logX { "设置SendStatus - offlineMsgEntity.serverMessageId = ${entity.serverMessageId}" }
                messages.add(MessageRecordMapper.toMessage(entity))
            }

            // The picked message is built twice: once as the head batchM and once more inside
            // batchMessages, because the loop covers every message.
            val batchMessages: MutableList<BatchUpdateMessage> = arrayListOf()
            val message = ListUtils17.pickElement(messages)
            val batchM = MessageHelper3.buildBatchUpdate(message, dispatchRoute = message.dispatchRoute)
            messages.forEach {
                batchMessages.add(MessageHelper3.buildBatchUpdate(it, dispatchRoute = it.dispatchRoute))
            }
            val request = TakoMessageFactory.createBatchUpdateRequest(
                batchM,
                pullParams.conversationModel,
                batchMessages,
                false,
            )

            pullParams.replyMode = MessageAction2.ReplyMode.BACKGROUND
            manager.sendRequest(request)
            hasPull = true
        }

        val messageRequestEntities = arrayListOf<MessageEntity>()
        messageRequestEntities.addAll(manager.dataSource.get().queryCount(13))
        messageRequestEntities.addAll(manager.dataSource.get().queryCount(14))
        if (messageRequestEntities.isNotEmpty()) {
            // Every entity is logged and mapped, but only the picked message goes into the request
            // below.
            val messages = messageRequestEntities.map {
                logX { "设置SendStatus - offlineMsgEntity.serverMessageId = ${it.serverMessageId}" }
                MessageRecordMapper.toMessage(it)
            }
            val message = ListUtils17.pickElement(messages)
            val request = manager.sendMessageRequest(
                message,
                pullParams.conversationModel,
                isChatFragmentMessage = false,
                keepLatest = mutableMapOf<String, Any?>(),
                "",
                ActionDoc(0L, "")
            )

            pullParams.replyMode = MessageAction2.ReplyMode.BACKGROUND
            manager.sendRequest(request)
            hasPull = true
        }

        val conversationEntities = arrayListOf<ConversationEntity2>()
        conversationEntities.addAll(manager.dataSource.get().queryAll())

        // Example: the first and third groups had rows and no sub-conversations are stored. Two
        // requests went out and hasPull is true, so after one second a default request follows.
        // With no rows at all, nothing is sent here.
        if (conversationEntities.isEmpty()) {
            if (hasPull) {
                delay(1000)
                // replyMode is not set again here. It is still BACKGROUND, because hasPull is true
                // only after a group has set it.
                val conversationRequest = TakoMessageFactory.createDefaultRequest(pullParams.conversationModel)
                manager.sendRequest(conversationRequest)
            }
        } else {
            // 为每个已存储的子会话发送一个请求
            conversationEntities.forEach {
                // isForce is true for every stored entry, and each request carries that entity's
                // conversationId and subConversationId.
                val request = TakoMessageFactory.createSubConversationRequest(
                    pullParams.conversationModel,
                    it.conversationId,
                    it.subConversationId,
                    isForce = true
                )
                pullParams.replyMode = MessageAction2.ReplyMode.BACKGROUND
                manager.sendRequest(request)
            }

            // One default request is sent, one second after the last sub-conversation request, not
            // once per entry.
            delay(1000)
            val configRequest = TakoMessageFactory.createDefaultRequest(pullParams.conversationModel)
            manager.sendRequest(configRequest)
        }

        // The entry is computed here, before the queued block runs, and the block captures it.
        val actionWithEntry = pullParams.toActionWithEntry()
        // The follow-up is handed to QueueTaskLauncher in QUEUE mode only after all requests of
        // this pass have been sent.
        QueueTaskLauncher.launch(MessageAction2.ReplyMode.QUEUE, { "doAfterDispatchBackgroundMessage" }) {
            pullParams.onBackgroundSyncDispatched(actionWithEntry)
        }
        // Closes the trace opened at the top, using the same tag string.
        TraceLogger.end("MessageOperatorHandler@b589.dispatchBackgroundSync$1")
    }
}
