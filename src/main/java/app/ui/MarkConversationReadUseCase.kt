/*
 * Marks one conversation as read. It loads the conversation from the local store, updates its read
 * cursor and unread state locally first, copies those fields into the in-memory conversation map,
 * then builds a mark-read request and passes it to lifecycleEventHandler.send with a block that
 * calls handleMarkReadRequest. handleMarkReadRequest reloads the conversation, returns success
 * without sending when the request's read index is behind the stored one, and otherwise calls
 * sendMarkReadRequest. sendMarkReadRequest turns every outcome, including exceptions, into a
 * NetworkRequestResult, and the two report methods emit request and response events with
 * sample(0.1f).
 */
package app.ui

import com.bytedance.im.core.proto.Request
import kotlinx.coroutines.withContext

/**
 * 标记会话已读的业务用例（Use Case模式）
 *
 * 核心职责：
 * - 业务流程编排（协调各个模块完成标记已读）
 * - 上报协调
 * - 网络请求
 * - 错误处理
 *
 * @param linkContext 网络连接上下文（用于发送请求）
 * @param conversationSession 会话会话（提供数据库、配置等）
 * @param lifecycleEventHandler 生命周期事件处理器（用于发送网络请求）
 */
class MarkConversationReadUseCase(
    val linkContext: LinkContext,
    val conversationSession: ConversationSession,
    val lifecycleEventHandler: LifecycleEventHandler,
) {

    /**
     * The DAO is resolved once at construction through the session's sync state and store, so all
     * methods share the same conversation, message cache and message index stores.
     */
    val conversationDao: ConversationDao = conversationSession.getSyncState().getSessionStore().getConversationDao()

    /**
     * 标记会话已读
     *
     * 流程：
     * 1. 读取本地会话，不存在则上报失败
     * 2. 无需标记时直接返回
     * 3. 本地更新已读位置和未读数
     * 4. 同步到内存缓存
     * 5. 构建并发送标记已读请求
     *
     * @param readIndex 已读游标，可为空
     * @param readerConversationId 本地会话ID
     * @return Result<Conversation> 完整的已读会话信息或异常
     */
    suspend fun markConversationRead(
        readIndex: Long?,
        readerConversationId: String
    ): Result<Conversation> {
        // All local reads and writes below run on the database's dispatcher; the lambda's value,
        // including early exits via return@withContext, becomes the method's result.
        return withContext(conversationSession.getDatabase().getDispatcher()) {
            // 获取会话
            val conversation = conversationDao.getConversationStore().get(readerConversationId, false)
            // A missing conversation fails the call before any local change, after reporting a
            // request event and an error response event with type -1 and error code -1017.
            if (conversation == null) {
                // 会话不存在，上报失败
                reportMarkRead(-1, readerConversationId)
                reportMarkReadResponse(
                    resultCode = ResultCode.ERROR.getCode(),
                    conversationType = -1,
                    errorCode = -1017,
                    conversationId = readerConversationId,
                    logId = ""
                )
                return@withContext Result.failure(IllegalStateException("Conv not found"))
            }

            // When the skip check holds, the stored conversation is returned unchanged and no
            // request is built or sent.
            if (MarkConversationReadHandler.shouldSkipMarkRead(conversation, conversationSession)) {
                // 无需再次标记已读，直接返回本地会话
                return@withContext Result.success(conversation)
            }

            // Both branches yield a pair whose first item is the updated conversation and whose
            // second.second is the read position to apply, or null when the local update failed.
            // Without a readIndex, the helper's first result for the one-element list is used, or
            // null if it returns none.
            val pair = if (readIndex != null) {
                // 乐观更新本地readIndex
                conversation.readIndex = readIndex.toLong()
                // readBadgeCount takes the badgeCount current at the moment of marking.
                conversation.readBadgeCount = conversation.badgeCount
                ConversationUnreadHelper.syncUpdateConversation(conversation, conversationSession, true)

                // 计算新的未读数
                val newUnreadCount = ConversationUnreadHelper.computeUnreadCount(
                    conversation,
                    conversationSession,
                    "mark_read_request", "local", false,
                    null
                )
                // A negative computed count is clamped to zero, e.g. -2 stores 0, while the check
                // below still tests the raw value.
                conversation.unreadCount = if (newUnreadCount < 0) 0 else newUnreadCount

                // 清理（如果未读为0）
                if (newUnreadCount <= 0) {
                    // With nothing unread, this conversation's cached messages are cleared and the
                    // self-mention list is set to null.
                    conversationDao.getMessageCacheStore().clear(readerConversationId)
                    conversation.unreadSelfMentionedMessages = null
                } else {
                    // Otherwise the self-mention list is reloaded from the message cache using the
                    // new readIndex.
                    conversation.unreadSelfMentionedMessages = conversationDao.getMessageCacheStore().load(readIndex, readerConversationId)
                }

                // Message indexes are marked read and the pair is built only when the store
                // reports the update succeeded; a false return yields null and the failure path
                // below.
                if (conversationDao.getConversationStore().updateConversation(conversation)) {
                    conversationDao.getMessageIndexDao().markMessagesRead(readIndex, readerConversationId)
                    // The position is tagged as a user-message position at the requested readIndex
                    // and is later applied to the outgoing ReadPosition.
                    val userReadPosition = UserReadPosition(
                        MessageType.TYPE_USER_MESSAGE,
                        readIndex
                    )
                    // Only pair.first and pair.second.second are read below; fakeUnreadCount sits
                    // in pair.second.first.
                    Pair(conversation, Pair(conversation.fakeUnreadCount, userReadPosition))
                } else {
                    null
                }
            } else {
                // 未指定已读游标时由本地计算
                ConversationUnreadHelper.markConversationsRead(conversationSession, listOf(conversation)).firstOrNull()
            }

            // A failed local update reports error code -3001 and returns a failure whose exception
            // message is empty.
            if (pair == null) {
                // 本地更新失败，上报失败
                reportMarkRead(-1, readerConversationId)
                reportMarkReadResponse(
                    resultCode = ResultCode.ERROR.getCode(),
                    conversationType = -1,
                    errorCode = -3001,
                    conversationId = readerConversationId,
                    logId = ""
                )
                return@withContext Result.failure(IllegalStateException(""))
            }

            val localConversation = pair.first
            val readPositionUpdater = pair.second.second

            // 传播到内存缓存
            val memoryConversation = conversationSession.getSyncState().getConversationStore().conversationMap[
                localConversation.conversationId]
            // If the conversation is held in memory, its read-related fields are overwritten with
            // the local values and the map is notified; a conversation absent from the map is left
            // as it is.
            if (memoryConversation != null) {
                memoryConversation.unreadCount = localConversation.unreadCount
                memoryConversation.readIndex = localConversation.readIndex
                memoryConversation.readIndexV2 = localConversation.readIndexV2
                memoryConversation.readBadgeCount = localConversation.readBadgeCount
                memoryConversation.unreadSelfMentionedMessages = localConversation.unreadSelfMentionedMessages
                conversationSession.getSyncState().getConversationStore().conversationMap
                    .onUpdateConversations(false, 3, arrayOf(memoryConversation))
            }

            // 构建ReadPosition
            val readPosition = ReadPosition().apply {
                // The request body is filled from the locally updated conversation, so the request
                // carries the same readIndexV2, badge and unread counts that were just stored.
                this.conversationId = localConversation.conversationId
                this.conversationShortId = localConversation.conversationShortId
                this.conversationType = localConversation.conversationType
                this.readIndexV2 = localConversation.readIndexV2
                this.readBadgeCount = localConversation.readBadgeCount
                this.unreadCount = localConversation.unreadCount

                // 应用用户已读位置
                readPositionUpdater.applyTo(this)
            }

            if (readIndex == null) {
                conversationSession.getDispatcher()
            }

            // 获取已读位置对应的消息ID
            val lastMessageIndex = conversationDao.getMessageIndexDao().getLastMessageIndex(
                localConversation.readIndex,
                localConversation.conversationId
            )
            // readMessageId is set only when the last message index at the stored readIndex exists
            // and its msgId is positive; otherwise the field stays unset.
            lastMessageIndex?.msgId?.takeIf { it > 0 }?.let {
                readPosition.readMessageId = it
            }

            // 构建MarkConversationReadRequest
            val requestBody = RequestBodyBuilder()
                .apply {
                    // handleMarkReadRequest later reads conversation_id and read_message_index
                    // back out of this body.
                    markConversationReadBody = readPosition.build()
                }
                .build()

            // 构建请求
            val request = RequestFactory.create(
                localConversation.inboxType,
                CommandType.MARK_CONVERSATION_READ_V3.value,
                requestBody,
                conversationSession.getConfig(),
                conversationSession.getDispatcher(),
                null
            )

            // 发送网络请求
            val markReadResult = lifecycleEventHandler.send(
                readerConversationId,
                CommandType.MARK_CONVERSATION_READ_V3.value,
                request
            ) {
                // The request is sent by this block; the result held by what send returns becomes
                // markConversationRead's result.
                handleMarkReadRequest(request)
            }

            // 返回结果
            markReadResult.result
        }
    }

    /**
     * 执行标记已读请求并上报结果
     */
    suspend fun handleMarkReadRequest(request: Request): ResultHolder<Conversation> {
        // A missing conversation_id fails immediately without reporting any event.
        val conversationId = request.body.mark_conversation_read_body.conversation_id
            ?: return ResultHolder(Result.failure(IllegalArgumentException("Conversation id is empty")))

        // The conversation is read again from the store because this method works only from the
        // request, not from the caller's object.
        val conversation = conversationDao.getConversationStore().get(conversationId, false)
        if (conversation == null) {
            reportMarkRead(-1, conversationId)
            reportMarkReadResponse(
                resultCode = ResultCode.SUCCESS.getCode(),
                conversationType = -1,
                errorCode = -1017,
                conversationId = conversationId,
                logId = ""
            )
            return ResultHolder(Result.failure(IllegalArgumentException("Conversation not found: $conversationId")))
        }

        // 请求的已读位置落后于本地时无需发送
        val readMessageIndex = request.body?.mark_conversation_read_body?.read_message_index ?: -1L
        // Example: read_message_index 40 against a stored readIndex of 50 returns success without
        // sending; a missing index becomes -1, which is skipped whenever the stored readIndex is 0
        // or more.
        if (readMessageIndex < conversation.readIndex) {
            return ResultHolder(Result.success(conversation))
        }

        // The request event is reported just before sending, with the default type constant rather
        // than the conversation's own type.
        reportMarkRead(ConversationTypeConstants.DEFAULT_TYPE, conversationId)
        val result = sendMarkReadRequest(request)
        // On success the response event carries the response's log id and error code 0, and the
        // stored conversation is returned rather than anything parsed from the response.
        if (result.isSuccess) {
            reportMarkReadResponse(
                resultCode = ResultCode.SUCCESS.getCode(),
                conversationType = conversation.conversationType,
                errorCode = 0,
                conversationId = conversationId,
                logId = result.logId
            )
            return ResultHolder(Result.success(conversation))
        }

        reportMarkReadResponse(
            resultCode = ResultCode.ERROR.getCode(),
            conversationType = conversation.conversationType,
            errorCode = result.errorCode,
            conversationId = conversationId,
            logId = result.logId
        )
        // The failure report uses the result's error code and log id, and a generic exception
        // stands in when the result carries no error.
        return ResultHolder(Result.failure(result.error ?: IllegalStateException("unknown error")))
    }

    /**
     * 上报标记已读请求事件
     */
    fun reportMarkRead(conversationType: Int, conversationId: String) {
        // Both report methods build an event on the session, add their fields and then call
        // sample(0.1f).
        EventBuilder(conversationSession).apply {
            event("imsdk_mark_read_request")
            put(conversationId, "conversation_id")
            put(conversationType, "conversation_type")
            sample(0.1f)
        }
    }

    /**
     * 上报标记已读响应事件
     */
    fun reportMarkReadResponse(
        resultCode: Int,
        conversationType: Int,
        errorCode: Int,
        conversationId: String,
        logId: String
    ) {
        EventBuilder(conversationSession).apply {
            event("imsdk_mark_read_response")
            put(resultCode, "result_code")
            put(conversationId, "conversation_id")
            put(conversationType, "conversation_type")
            put(errorCode, "error_code")
            put(logId, "log_id")
            sample(0.1f)
        }
    }

    /**
     * 发送网络请求
     */
    suspend fun sendMarkReadRequest(request: Request): NetworkRequestResult {
        // Every outcome becomes a NetworkRequestResult, so callers check isSuccess instead of
        // catching exceptions.
        return try {
            // 使用LinkContext发送网络请求
            val response = linkContext.sendNetworkRequest(NetworkRequest(request,0,0,0L,510),false)

            ImLogger.log(
                conversationSession.getLogger(),
                "MarkConversationReadUseCase",
                "Mark conversation read request completed successfully",
                4
            )

            // A successful send takes log_id from the raw response, or an empty string when it is
            // null.
            NetworkRequestResult(
                isSuccess = true,
                logId = response.rawResponse.log_id ?: "",
                errorCode = -1014,
                error = null
            )

        } catch (e : RemoteFetcherException) {
            conversationSession.getLogger().error(
                "MarkConversationReadUseCase",
                "Network request failed with RemoteFetcherException",
                e
            )

            // A RemoteFetcherException keeps its own errorCode; it is caught before the general
            // Exception clause so that code is not replaced.
            NetworkRequestResult(
                isSuccess = false,
                logId = "",
                errorCode = e.errorCode,
                error = e
            )

        } catch (e: Exception) {
            conversationSession.getLogger().error(
                "MarkConversationReadUseCase",
                "Network request failed with unexpected exception",
                e
            )

            // Any other exception maps to error code -9999 with an empty log id.
            NetworkRequestResult(
                isSuccess = false,
                logId = "",
                errorCode = -9999,
                error = e
            )
        }
    }

}
