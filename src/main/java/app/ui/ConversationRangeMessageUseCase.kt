/*
 * Pulls one conversation's messages inside a conversation-index range by sending range requests
 * page by page until a stop condition is met. pullMessageRange builds each request from its
 * current bounds, sends it through requestRangeMessages, decodes the returned protos, passes them
 * through saveMessages for chain checking, and then narrows one bound using the server's
 * next_cursor. A single MessageSyncState is created per pull and shared by every step:
 * requestRangeMessages writes the log id, region and errors into it, and the later steps read the
 * region and marker back.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.MessageRange
import com.bytedance.im.core.proto.MessagesInConversationWithRangeResponseBody
import com.bytedance.im.core.proto.Request

/**
 * GetMsgByConvWithRangeUseCase — Pagination of a conversation with range.
 */
class ConversationRangeMessageUseCase(
    val repository: ImRequestDispatcher,
    val session: DelegatingImContext,
    val chainChecker: ConversationChainChecker
) {
    /** Fixed command type for range-based conversation queries. */
    val commandType = CommandType3.GET_MESSAGES_BY_CONVERSATION_WITH_RANGE.value

    /**
     * A failed call returns null rather than throwing. ImResponseException keeps the server's code
     * and message, while any other exception records -1 and is also sent to the event tracker. A
     * successful call with no range body also returns null, and the caller treats every null as a
     * failed page.
     */
    suspend fun requestRangeMessages(e: MessageSyncState, request: Request): MessagesInConversationWithRangeResponseBody? {
        return try {
            val result = repository.dispatch(FetchRequest(request), true)
            // The marker tags decoding and continuity reports, and the region becomes the
            // chain-check region and the next range bound.
            e.marker = (result.response.log_id ?: "")
            e.region = (result.response.region ?: "")
            @Suppress("UNUSED_VARIABLE")
            val serverTime = System.currentTimeMillis()
            result.response.body?.messages_in_conversation_with_range
        } catch (e2: ImResponseException) {
            e.errorCode = (e2.errorCode)
            e.errorMessage = (e2.errorMessage)
            session.logger.error(MODULE_LOG, "pull, network failed.", e2)
            null
        } catch (e3: Exception) {
            e.errorCode = (-1)
            e.errorMessage = ("unknown exception")
            session.syncState.eventContext.eventTracker.trackError(MODULE_LOG, e3)
            session.logger.error(MODULE_LOG, "pull, failed.", e3)
            null
        }
    }

    /**
     * Any failure returns the messages already collected from earlier pages together with a resume
     * cursor, so the caller can keep partial progress.
     */
    suspend fun pullMessageRange(sceneType: Int, str: String, j: Long, conversationType: Int, range: MessageRange, messageDirection: MessageDirection): app.ui.MessageRangeResult {
        val e = MessageSyncState()
        // An empty id or a non-positive short id fails at once without sending a request, with
        // hasMore set to true.
        if (str.length <= 0 || j <= 0) {
            ImLogger.log(session.logger, MODULE_LOG, "Invalid input id: $str, shortId: $j", 4)
            return app.ui.MessageRangeResult(
                tracker = e,
                isSuccess = false,
                hasMoreMessagesInRange = true,
                resolveDirection = messageDirection,
                messageList = emptyList(),
                nextCursor = null
            )
        }
        // This caps the pages sent per call, and endIndex counts those pages against it.
        val maxRequestCount = session.settings.featureFlags.maxRequestCount
        val arrayList = ArrayList<ChatMessage4>()
        // The bounds start from the caller's range, and each page moves only one side.
        var minConvIndex = range.min_conv_index
        var maxConvIndex = range.max_conv_index
        var maxRegion = range.max_region
        var minRegion = range.min_region
        while (true) {
            val nextRange = MessageRangeBuilder().apply {
                min_conv_index = (minConvIndex)
                min_region = (minRegion)
                max_conv_index = (maxConvIndex)
                max_region = (maxRegion)
            }.build()
            val messagesInConversationWithRange = MessagesRequestBodyBuilder().let { messagesRequestBodyBuilder ->
                messagesRequestBodyBuilder.conversationId = str
                messagesRequestBodyBuilder.conversationShortId = (j)
                messagesRequestBodyBuilder.conversationType = (conversationType)
                messagesRequestBodyBuilder.messageRange = (nextRange)
                messagesRequestBodyBuilder.direction = (messageDirection)
                messagesRequestBodyBuilder.build()
            }
            val request = RequestFactory7.createRequest(session, sceneType, commandType,
                RequestBodyBuilder().let { u ->
                    u.messagesInConversationWithRange = messagesInConversationWithRange
                    u.build()
                }, null)
            val requestRangeMessages = requestRangeMessages(e, request)
            // On a failed request, the resume cursor is the upper bound for FROM_OLD_TO_NEW and
            // the lower bound for any other direction.
            if (requestRangeMessages == null) {
                var j2 = minConvIndex!!
                val j3 = maxConvIndex!!
                when (messageDirection) {
                    MessageDirection.FROM_OLD_TO_NEW -> j2 = j3
                    else -> {}
                }
                return app.ui.MessageRangeResult(
                    tracker = e,
                    isSuccess = false,
                    hasMoreMessagesInRange = true,
                    resolveDirection = messageDirection,
                    messageList = arrayList,
                    nextCursor = j2
                )
            }
            val currentTimeMillis2 = System.currentTimeMillis()
            val list = requestRangeMessages.messages_pb
            val list2 = list
            val initTag = e.marker
            val decodeMessages = MessageDecoder.decodeMessages(session.logger, session.syncState.eventContext.userId, session.syncState.loadContext.tracker, list2, null, 12, null, initTag, MODULE_LOG, ChainScene.CONVERSATION_CHAIN)
            // A page fails only when the server sent protos and none of them decoded, while a null
            // or empty messages_pb passes through as an empty page.
            if (decodeMessages.isEmpty() && !(list == null || list.isEmpty())) {
                ImLogger.log(session.logger, MODULE_LOG, "Invalid response message pb, unable to decode", 4)
                var j4 = minConvIndex!!
                val j5 = maxConvIndex!!
                when (messageDirection) {
                    MessageDirection.FROM_OLD_TO_NEW -> j4 = j5
                    else -> {}
                }
                return app.ui.MessageRangeResult(
                    tracker = e,
                    isSuccess = false,
                    hasMoreMessagesInRange = true,
                    resolveDirection = messageDirection,
                    messageList = arrayList,
                    nextCursor = j4
                )
            }
            // Only items that are handled, carry a message and are new get collected. Failed items
            // increase startIndex and append their outcome to logBuilder.
            for (batchSaveItem in saveMessages(sceneType, str, currentTimeMillis2, decodeMessages, e)) {
                if (batchSaveItem.outcome == HandledOutcome) {
                    val chatMessage4 = batchSaveItem.message
                    if (chatMessage4 != null && batchSaveItem.isNew) {
                        arrayList.add(chatMessage4)
                    }
                }
                if (batchSaveItem.isFailed) {
                    e.startIndex = (e.startIndex + 1)
                    e.logBuilder.append(batchSaveItem.outcome).append(',')
                }
            }
            e.endIndex = (e.endIndex + 1)
            // FROM_OLD_TO_NEW raises the lower bound, and the other direction lowers the upper
            // bound. For example, a range of [100, 500] read newest first with next_cursor 400
            // makes the next request [100, 400].
            if (messageDirection == MessageDirection.FROM_OLD_TO_NEW) {
                minRegion = e.region
                minConvIndex = requestRangeMessages.next_cursor
            } else {
                maxConvIndex = requestRangeMessages.next_cursor
                maxRegion = e.region
            }
            ImLogger.log(session.logger, MODULE_LOG, "response has next_cursor $maxConvIndex and has_more ${requestRangeMessages.has_more}", 4)
            // Crossed bounds are only logged, and the loop still continues if has_more is set.
            if (maxConvIndex!! < minConvIndex!!) {
                ImLogger.logWarning(session.logger, MODULE_LOG, "warning: next_cursor $maxConvIndex is smaller than previous ${range.min_conv_index}", 4)
            }
            val hasMore = requestRangeMessages.has_more ?: false
            // For example, with maxRequestCount 3 and has_more true on every page, the loop stops
            // after the third page. The result is then successful but reports
            // hasMoreMessagesInRange as the server's true, not this capped flag.
            val hasMoreMessagesInRange = hasMore && e.endIndex < maxRequestCount
            if (!hasMoreMessagesInRange) {
                var j6 = minConvIndex!!
                val j7 = maxConvIndex!!
                when (messageDirection) {
                    MessageDirection.FROM_OLD_TO_NEW -> j6 = j7
                    else -> {}
                }
                return app.ui.MessageRangeResult(
                    tracker = e,
                    isSuccess = true,
                    hasMoreMessagesInRange = hasMore,
                    resolveDirection = messageDirection,
                    messageList = arrayList,
                    nextCursor = j6
                )
            }
        }
    }

    /**
     * Each decoded message is chain-checked against the tracker's region and then reported for
     * continuity. The report gives the time since the page arrived (j) and the time since
     * creation, which comes from the checked message's createdAt, else the proto's create_time,
     * else 0. Items are returned in input order.
     */
    suspend fun saveMessages(sceneType: Int, str: String, j: Long, list: List<MessageBody>, e: MessageSyncState): List<BatchSaveItem> {
        val arrayList = ArrayList<BatchSaveItem>(CollectionUtils2.sizeOrDefault(list, 10))
        for (MessageBody in list) {
            val checkChain = chainChecker.checkChain(MessageBody, e.region, 12, null)
            val currentTimeMillis = System.currentTimeMillis()
            session.syncState.loadContext.tracker.reportContinuityCheck(currentTimeMillis - j, currentTimeMillis - (checkChain.message?.createdAt ?: MessageBody.create_time ?: 0L), checkChain.message?.uuid ?: "", checkChain.message?.msgId ?: 0, checkChain.message?.msgType ?: 0, str, e.marker, "continuity_check", sceneType, ChainScene.CONVERSATION_CHAIN, checkChain.sequence, SaveResultMapper.mapSaveResult(checkChain), checkChain.isNew, "", 0L, false)
            arrayList.add(checkChain)
        }
        return arrayList
    }

    companion object {
        /** Module name used for log tags. */
        private const val MODULE_LOG = "GetMsgByConvWithRangeUseCase"

        @JvmField
        val DEFAULT_FLAG = 0
    }

}
