/*
 * Fetches one page of a conversation's messages from the server, keeps only those whose index lies
 * past the locally known index, saves each through the chain checker, and then updates or creates
 * the local conversation before classifying the outcome. repairFirstPage drives the path: build
 * and send the request, decode the body, filter and save, pick a last message, then either
 * register a missing conversation or sync-update the existing one. computeSaveResult turns the
 * saved list and the insert-failure flag into a RepairResult at both successful exits. Send
 * failures and missing bodies give FAIL_WITH_API_CALL, and an empty message list gives
 * SUCCESS_WITHOUT_SAVED_MSG.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.MessagesInConversationRequestBody
import com.bytedance.im.core.proto.Response
import java.util.concurrent.CancellationException

class RepairFirstPageMsgInConvUseCase(
    val sender: ImRequestDispatcher,
    val session: DelegatingImContext,
    val chainChecker: ConversationChainChecker
) {
    companion object {
        @JvmStatic
        fun computeSaveResult(saveStartTime: Long, messages: List<ChatMessage4>, deleteFail: Boolean): RepairResult {
            return if (messages.isNotEmpty()) {
                val now = System.currentTimeMillis()
                val allInNewTime = messages.all { it.createdAt >= saveStartTime }
                // 15552000000 ms is 180 days
                val allExceedSixMonthsAgo = messages.all { now - it.createdAt >= 15552000000L }
                when {
                    allExceedSixMonthsAgo -> RepairResult.SUCCESS_WITH_SAVED_MSG_TOO_OLD
                    !allInNewTime -> RepairResult.SUCCESS_WITH_SAVED_MSG
                    else -> RepairResult.SUCCESS_WITH_SAVED_MSG_TOO_NEW
                }
            } else {
                // With nothing saved, the flag decides between an insert failure and a plain
                // no-op; when any message was saved the flag is ignored.
                if (deleteFail) {
                    RepairResult.FAIL_WITH_DB_INSERT
                } else {
                    RepairResult.SUCCESS_WITHOUT_SAVED_MSG
                }
            }
        }
    }

    /**
     * Command type stamped on every request this use case builds.
     */
    val commandType = CommandType3.GET_MESSAGES_BY_CONVERSATION.value
    /**
     * Saving happens before any conversation change, so a failure in the conversation steps still
     * leaves the saved messages in place.
     */
    suspend fun repairFirstPage(
        userId: Int,
        fromIndex: Long,
        conversationRequest: MessagesInConversationRequestBody,
        saveStartTime: Long
    ): RepairResult {
        val request2 = RequestBodyBuilder()
        request2.messagesInConversationBody = conversationRequest
        val requestBody = request2.build()
        val request = RequestFactory7.create(session, userId, commandType, requestBody, null)
        val response: Response
        try {
            val fetchRequest = FetchRequest(request, 0, 0, 0L, 510)
            response = (sender.send(fetchRequest, true) as ResponseWrapper4).response
        } catch (e: CancellationException) {
            throw e
        } catch (e: ImResponseException) {
            session.getLogger().error(
                "RepairFirstPageMsgInConvUseCase",
                buildString {
                    append("conv ")
                    append(conversationRequest.conversation_id)
                    append(" repair request failed")
                },
                e
            )
            return RepairResult.FAIL_WITH_API_CALL
        } catch (e: Exception) {
            session.getSyncState().getMessageOperatorModel().eventTracker.track("RepairFirstPageMsgInConvUseCase", e)
            return RepairResult.FAIL_WITH_API_CALL
        }
        // A response without a body, or without the conversation section, counts as a failed call
        // rather than an empty page.
        val body = response.body ?: return RepairResult.FAIL_WITH_API_CALL
        val messagesInConversationBody = body.messages_in_conversation_body ?: return RepairResult.FAIL_WITH_API_CALL
        // Both the encoded and the plain message lists count, so decoding proceeds if either one
        // is non-empty.
        val size = messagesInConversationBody.messages_pb.size + messagesInConversationBody.messages.size
        if (size == 0) {
            session.getLogger().log("RepairFirstPageMsgInConvUseCase", buildString {
                append("conv ")
                append(conversationRequest.conversation_id)
                append(" response messages list is empty")
            })
            return RepairResult.SUCCESS_WITHOUT_SAVED_MSG
        }
        // A null log id becomes an empty trace id, which is still passed to decoding, the save
        // extra and the tracking.
        val traceId = response.log_id ?: ""
        val messageBodies = MessageDecoder.decode(
            messagesInConversationBody,
            session,
            7,
            traceId,
            "RepairFirstPageMsgInConvUseCase"
        )
        val conversation = session.getSyncState().getMediaMsgRefresher().getDao().getConversationDao().getConversation(conversationRequest.conversation_id, true)
        // Takes the larger of the stored minIndex and fromIndex. Example: fromIndex 40 with
        // minIndex 50 gives 50, with minIndex 30 gives 40, and with no stored conversation gives
        // 40.
        val localMaxIndex = conversation?.minIndex?.takeIf { it >= fromIndex } ?: fromIndex
        var deleteFail = false
        var messagesToSave = mutableListOf<ChatMessage4>()
        val conversationId = conversationRequest.conversation_id ?: ""
        val extra = mapOf("s:get_msg_log_id" to traceId)
        var result = messageBodies
        val data = ArrayList<MessageBody>()
        for (element in result) {
            val indexInConversation = element.index_in_conversation
            // Messages with no index are dropped, as are those at or below the threshold.
            if (indexInConversation != null && indexInConversation > localMaxIndex) {
                data.add(element)
            }
        }
        for (item in data) {
            val jvmResult = chainChecker.saveMessage(
                messageBody = item,
                conversationId = conversationId,
                dataSource = 7,
                extra = extra
            )
            val status = jvmResult.outcome
            // Only a HandledOutcome contributes its message to the saved list; other outcomes are
            // tracked but not saved.
            if (status is HandledOutcome) {
                jvmResult.message?.let { ch ->
                    messagesToSave.add(ch)
                }
            }
            // This flag affects the final result only when no message ended up saved.
            if (status == MessageSaveReason.INSERT_MSG_INTO_DB_FAIL) {
                deleteFail = true
            }
            // One tracking event per filtered message, whatever its save outcome, always with
            // success false.
            session.getSyncState().getImCoreService().messageLoadTracker.track(
                sessionId = 0L,
                traceId = 0L,
                messageId = jvmResult.message?.uuid ?: "",
                shortId = item.server_message_id ?: 0L,
                errorCode = item.message_type ?: 0,
                statusMessage = item.conversation_id ?: "",
                failReason = traceId,
                scene = "repair_conversation",
                orderIndex = userId,
                filteredFrom = ChainScene.CONVERSATION_CHAIN,
                leftTimeSeconds = jvmResult.groupId,
                statusStr = SaveResultMapper.mapSaveResult(jvmResult),
                source = jvmResult.sessionId,
                watermark = "",
                dbUpdated = 0L,
                success = false
            )
        }
        // Replaces the list with a copy of itself before it is logged and handed on.
        messagesToSave = messagesToSave.toList().toMutableList()
        session.getLogger().log("RepairFirstPageMsgInConvUseCase", "conv ${conversationRequest.conversation_id} saved ${messagesToSave.size} messages")
        // Prefers the last message already stored for the conversation and falls back to the first
        // newly saved one; null only when both are absent.
        val latestMessage = session.getSyncState().getMediaMsgRefresher().getDao().getMessageDao().findLastMessage(conversationRequest.conversation_id)
            ?: messagesToSave.firstOrNull()
        if (latestMessage == null) {
            return RepairResult.SUCCESS_WITHOUT_SAVED_MSG
        }
        val localConv = conversation
        // With no stored conversation the code creates it from the latest message and returns
        // early, so the sync update below is skipped.
        if (localConv == null) {
            ConversationInfoHandler2.handle(
                userId = userId,
                session = session,
                conversationId = latestMessage.conversationId,
                conversationShortId = latestMessage.conversationShortId,
                conversationType = latestMessage.conversationType,
                createTime = latestMessage.createdAt,
                needValidate = 0,
                nowTime = 0L,
                message = latestMessage
            )
            // The read index is the first saved message's creation time, or the server execution
            // end time when nothing was saved.
            session.getSyncState().getDomain().conversationCache.addConversationInfo(
                hostId = userId,
                shortId = conversationRequest.conversation_short_id,
                readIndex = messagesToSave.firstOrNull()?.createdAt ?: response.server_execution_end_time,
                conversationType = conversationRequest.conversation_type,
                conversationId = conversationRequest.conversation_id
            )
            session.getLogger().log("RepairFirstPageMsgInConvUseCase", "add wait conv ${messagesToSave.firstOrNull()?.conversationId}")
            return computeSaveResult(saveStartTime, messagesToSave, deleteFail)
        }
        // Both values are passed as -1, the first as the unread change and the second as the read
        // index.
        val writeIndex = -1L
        val readIndex = -1L
        val traceId2 = response.log_id ?: ""
        ConversationUnreadHelper.syncUpdateConversation(
            session = session,
            basisConversation = localConv,
            lastMessage = latestMessage,
            unreadChange = writeIndex,
            readIndex = readIndex.toInt(),
            scene = "repair_first_page",
            traceId = traceId2,
            updatePluginDb = false,
            updateValidationFlag = true
        )
        session.getLogger().log("RepairFirstPageMsgInConvUseCase", "sync update conv ${localConv.conversationId} last msg ${latestMessage.uuid}")
        // Skipped when nothing was saved; the conversation is re-read from the DAO so deleteStore
        // receives the stored copy rather than localConv.
        if (messagesToSave.isNotEmpty()) {
            CoroutineLauncher6.launch(
                IoDispatcher.dispatcher,
                RepairFirstPageBlock(this, conversationRequest, messagesToSave)
            )
            val updatedConv = session.getSyncState().getMediaMsgRefresher().getDao().getConversationDao().getConversation(conversationRequest.conversation_id, true)
            updatedConv?.let { c ->
                session.getSyncState().getMessageService().deleteStore.update(messageListener = 2, conversation = c)
            }
            session.getLogger().log("RepairFirstPageMsgInConvUseCase", buildString {
                append("after update conv ")
                append(updatedConv?.conversationId)
                append(" last msg ")
                append(updatedConv?.lastShowMessageUuid)
            })
        }
        // Reached after the sync update even when no message was saved, in which case the result
        // depends on deleteFail alone.
        return computeSaveResult(saveStartTime, messagesToSave, deleteFail)
    }
}
