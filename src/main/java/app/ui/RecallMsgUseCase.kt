/*
 * Recalls chat messages, either locally or through the server, and writes the recalled state into
 * the stores. A server recall runs dispatchRecallResult, then requestServerRecall, then one of two
 * paths. The first is markRecalledKeepContent, which keeps the body and has scheduleRecallSync
 * clear it later through permanentlyClearRecalledContent. The second is updateRecalledMessageInDb,
 * which clears the body at once. A local recall goes through recallMessage to
 * updateRecalledMessageInDb, and both paths persist through markMessageAsRecalled. After a
 * successful call, the conversation is reloaded from tombstoneStore into the in-memory cache and
 * receivedMessageListeners run on the main dispatcher.
 */
package app.ui

import com.bytedance.im.core.proto.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * 本地撤回和服务端撤回用例。
 */
class RecallMsgUseCase(
    val context: DelegatingImContext,
    val requestDispatcher: ImRequestDispatcher,
) {
    /**
     * Read once when the use case is built, so every method works with the stores object that
     * existed at that moment.
     */
    val stores = context.syncState.dbHolder.stores

    /**
     * The server-side msgId goes into the body, while every local store lookup in this class uses
     * uuid instead. The request is routed by the conversation's inboxType under the RECALL_MESSAGE
     * command.
     */
    fun buildRecallRequest(conversation: Conversation3, message: ChatMessage4): Request {
        val body = RecallRequestBodyBuilder().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            msgId = message.msgId
            inboxType = conversation.inboxType
        }.build()

        val request = RequestBodyBuilder().apply {
            recallMessageBody = body
        }.build()

        return RequestFactory7.create(
            imContext = context,
            inboxType = conversation.inboxType,
            cmd = CommandType3.RECALL_MESSAGE.value,
            body = request,
        )
    }

    /**
     * 将消息标记为已撤回并写入数据库。
     */
    suspend fun markMessageAsRecalled(message: ChatMessage4, recallUid: String): Boolean {
        val messageUuid = message.uuid

        // The ext flags are set on the object before the single updateMessage write below, so they
        // are persisted together with the RECALLED status.
        message.addExt("s:is_recalled", "1")
        message.addExt("s:recall_uid", recallUid)
        message.messageStatus = MessageStatus.RECALLED

        // Mention cleanup happens only when the message carried mention ids; the mentionStore
        // entry is keyed by the local uuid.
        if (!message.mentionIds.isNullOrEmpty()) {
            message.clearLocalExt("a:mentioned")
            message.clearAllMentionIds()
            stores.mentionStore.remove(messageUuid)
        }

        // If the coroutine was cancelled, the in-memory message is already changed but nothing has
        // been written to the database yet.
        coroutineContext.ensureActive()

        // createIfNecessary = true lets the write insert the message when the store has no row for
        // it.
        val updated = stores.conversationStore.updateMessage(message, createIfNecessary = true, syncCompat = true)
        // coroutineScope suspends until markRecalledJob and any children it launches have
        // finished, and only then is the write result returned.
        coroutineScope { markRecalledJob(message) }
        return updated
    }

    /**
     * 发送方撤回时保留原始内容，并在配置的延迟后清理内容。
     * [message] 只更新它的撤回状态和扩展字段，不会直接清空正文。
     * [recallUid] 写入 ext 中的操作者 uid。
     * 当前方法被 [requestServerRecall] 调用。
     */
    suspend fun markRecalledKeepContent(
        message: ChatMessage4,
        recallUid: String,
    ): Pair<ChatMessage4, Boolean> {
        // A message that is already recalled returns true without writing to the database or
        // scheduling another clear.
        if (message.messageStatus == MessageStatus.RECALLED) {
            context.logger.log("RecallMsgUseCase", "recalled message already updated in DB (sender)")
            return message to true
        }
        context.logger.log("RecallMsgUseCase", "markRecalledKeepContent")
        val updated = markMessageAsRecalled(message, recallUid)
        // recall_time holds the wall-clock milliseconds of the recall;
        // permanentlyClearRecalledContent removes it after clearing.
        stores.extStore.setExt(message.uuid, message.conversationId, "recall_time", System.currentTimeMillis().toString())
        // For example, a syncDelayMs of 60000 clears the body about one minute later, but only if
        // the same user is still signed in.
        scheduleRecallSync(context.settings.recallOptions.syncDelayMs, message.uuid)
        return message to updated
    }

    /**
     * 清理撤回消息保留的原始内容。
     * [uuid] 指本地消息主键；该方法会清空正文和 contentPB、删除附件并移除 recall_time。
     */
    suspend fun permanentlyClearRecalledContent(uuid: String) {
        // Returns early when the message is gone, is not recalled, or has no text and no
        // contentPB, so repeated runs do nothing.
        val message = stores.conversationStore.getMessage(uuid) ?: return
        if (!message.isRecalled()) return
        if (message.getContent().isNullOrEmpty() &&
            (message.contentPB == null || message.contentPB == ByteString.EMPTY)
        ) return
        context.logger.log("RecallMsgUseCase", "permanentlyClearRecalledContent: $uuid")
        message.contentPB = ByteString.EMPTY
        message.content = ""
        // The same three resets as in updateRecalledMessageInDb, so both paths end with the same
        // stored shape.
        message.tableFlag = 0
        coroutineContext.ensureActive()
        stores.conversationStore.saveMessage(message)
        // Attachments are deleted only when the message lists some.
        if (!message.attachments.isNullOrEmpty()) {
            stores.draftStore.deleteAttachments(uuid)
        }
        stores.extStore.removeExt(uuid, "recall_time")
    }

    /**
     * 本地撤回入口，同时从会话中移除该消息的提及记录。
     * [message] 是待撤回的本地消息。
     * [recallUid] 是本地撤回操作者 uid。
     */
    suspend fun recallMessage(message: ChatMessage4, recallUid: String): ResponseResult {
        // Recall runs purely locally, with no server request.
        val (recalledMessage, updated) = updateRecalledMessageInDb(message, recallUid)
        coroutineContext.ensureActive()
        // The conversation is reloaded decrypted so its mention list no longer points at the
        // recalled uuid, and the cache copy is then replaced.
        stores.tombstoneStore.findConversation(recalledMessage.conversationId, decrypt = true)?.let {
            it.removeMentionMessage(recalledMessage.uuid)
            context.syncState.cache.store.updateConversationInMemory(2, it)
        }
        // Listeners are notified even when the database update failed; only the returned result
        // shows the failure.
        withContext(Dispatchers.Main) {
            receivedMessageListeners.forEach { listener ->
                listener(recalledMessage)
            }
        }
        return if (updated) {
            ResponseSuccess(null)
        } else {
            ResponseErrorInfo(ResponseErrorCode.CLIENT_ERROR, "Recall message failed")
        }
    }

    /**
     * 分发服务端撤回请求结果，成功后刷新会话并在主线程通知，失败时回调错误信息。
     * [callback] 是成功/失败回调，可为空。
     * [message] 是当前准备请求撤回的本地消息。
     */
    suspend fun dispatchRecallResult(callback: ResultCallback<ChatMessage4>?, message: ChatMessage4) {
        // Success carries the message re-read after the recall; failure carries a
        // ResponseException2.
        val result = requestServerRecall(message)
        coroutineContext.ensureActive()
        val successMessage = result.getOrNull()
        if (successMessage != null) {
            stores.tombstoneStore.findConversation(successMessage.conversationId, decrypt = true)?.let {
                context.syncState.cache.store.updateConversationInMemory(2, it)
            }
            withContext(Dispatchers.Main) {
                receivedMessageListeners.forEach { listener ->
                    listener(successMessage)
                }
                callback?.onSuccess(successMessage)
            }
            return
        }
        val throwable = result.exceptionOrNull()
        // Any other throwable type becomes code -1 with "unknown error".
        val errorInfo = throwable as? ResponseException2
            ?: ResponseException2(-1, "unknown error")
        val apiError = ApiError2.newBuilder().apply {
            apiError.code = errorInfo.code
            apiError.statusMsg = errorInfo.message
            apiError.throwable = errorInfo
        }.apiError
        // Without a callback, a failure is built but reported nowhere.
        if (callback == null) return
        withContext(Dispatchers.Main) {
            callback.onFailure(apiError)
        }
    }

    /**
     * 请求服务端撤回本地消息，并根据配置执行本地清理或保留原始内容。
     * [message] 是待请求服务端撤回的本地消息；返回值对应服务端响应结果。
     * 当前方法被 [dispatchRecallResult] 调用。
     */
    suspend fun requestServerRecall(message: ChatMessage4): Result<ChatMessage4> {
        // The conversation must already be in the in-memory cache; otherwise the call fails with
        // -1017 and sends no request.
        val conversation = context.syncState.cache.store.getConversation(message.conversationId)
            ?: return Result.failure(
                ResponseException2(-1017, "Conversation is not found for message recall")
            )
        var errorMessage = ""
        // The timeout comes from migrationState only when networkMode is 2; otherwise it is 0.
        val timeoutSeconds = if (context.settings.networkMode == 2) {
            context.migrationState.timeout.seconds
        } else {
            0
        }
        // -9999 and the empty message stay in place for non-ImResponseException errors and for a
        // response that has no recall body.
        var errorCode = -9999
        val body = try {
            context.logger.log("RecallMsgFeature", "Recall message request to server ${message.msgId}")
            // Any exception is turned into a null body here, so a failure is reported through the
            // Result and is never thrown.
            requestDispatcher.request(
                FetchRequest(
                    buildRecallRequest(conversation, message),
                    5,
                    timeoutSeconds,
                    TimeUnit.SECONDS.toMillis(5L),
                ),
                isMainThread = false,
            ).raw.body?.recall_message_body
        } catch (ex: Exception) {
            if (ex is ImResponseException) {
                errorCode = ex.errorCode
                errorMessage = ex.errorMessage
                context.logger.log(
                    "RecallMsgFeature",
                    "Recall message request to server failed $errorMessage code $errorCode",
                )
            } else {
                context.logger.error("RecallMsgFeature", ex)
            }
            null
        }

        coroutineContext.ensureActive()
        if (body == null) return Result.failure(ResponseException2(errorCode, errorMessage))
        // The message is re-read because the store copy may have changed during the request; the
        // argument is used only when no row is found.
        val currentMessage = stores.conversationStore.getMessage(message.uuid) ?: message
        val recallUid = context.accountSession.getCurrentUser().uid.toString()
        // When recallOptions is enabled, the original content is kept for now; otherwise it is
        // wiped immediately.
        if (context.settings.recallOptions.enabled) {
            markRecalledKeepContent(currentMessage, recallUid)
        } else {
            updateRecalledMessageInDb(currentMessage, recallUid)
        }
        // Success is returned even if the local database update reported false.
        return Result.success(currentMessage)
    }

    /**
     * 调度撤回消息正文的清理任务。
     * [delayMs] 是清理延迟；延迟后由任务调用 [permanentlyClearRecalledContent] 清空正文和关联数据。
     * [uuid] 是本地消息主键。
     * 当前方法被 `markRecalledKeepContent` 调用。
     */
    fun scheduleRecallSync(delayMs: Long, uuid: String) {
        // The uid is captured now and compared after the delay.
        val token = context.accountSession.getCurrentUser().uid
        // The job runs on context.scope, so it outlives the caller's coroutine and is not
        // cancelled along with it.
        context.scope.launch(context.dispatches.io) {
            delay(delayMs)
            // 延迟期间切换了账号则不再清理
            if (context.accountSession.getCurrentUser().uid != token) return@launch
            permanentlyClearRecalledContent(uuid)
        }
    }

    /**
     * 将本地消息更新为撤回占位消息并清理不再展示的内容。
     * [message] 是将要更新的本地消息；[recallUid] 是写入 ext 的操作者 uid。
     * 返回值第二项为当前步骤是否执行成功。
     * 当前方法被 [recallMessage] 和 [requestServerRecall] 调用。
     */
    suspend fun updateRecalledMessageInDb(message: ChatMessage4, recallUid: String): Pair<ChatMessage4, Boolean> {
        if (message.messageStatus == MessageStatus.RECALLED) {
            context.logger.log("RecallMsgFeature", "recalled message already updated in DB")
            return message to true
        }
        context.logger.log("RecallMsgFeature", "updateRecalledMessageInDb")
        // The content is cleared before markMessageAsRecalled so that its single updateMessage
        // write also stores the empty body.
        message.contentPB = ByteString.EMPTY
        message.content = ""
        message.tableFlag = 0
        val updated = markMessageAsRecalled(message, recallUid)
        // Attachments are removed only after the recalled state was written successfully.
        if (updated && !message.attachments.isNullOrEmpty()) {
            context.logger.log("RecallMsgFeature", "deleteAttachments")
            stores.draftStore.deleteAttachments(message.uuid)
        }
        context.logger.log("RecallMsgFeature", "recalled message updated in DB is successful $updated")
        return message to updated
    }

}
