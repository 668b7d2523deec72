/*
 * Loads an older page of a conversation's history: rows come first from the local message store,
 * and the remote HistoryMessageApi is asked for the rest only when the local page falls short.
 * Each batch is handed to sendMessageWithDefaults as it arrives and also gathered into one list.
 * The pull state's cursor drives the remote request and is then replaced by the response cursor
 * and written back to the store. The gathered messages reach params.listener once, as a single
 * HISTORY record. The AeadeeConfig begin and end labels bracket the work, including the early
 * return.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef

suspend fun ChatMessageUpdater.pullHistoryContinuation(params: PullParams) {
    AeadeeConfig.begin("MessageOperatorHandler@b589.dispatchPullHistoryTakoMessages\$1")
    requireAccount({ "pull history" }, false)
    val messages = mutableListOf<Message>()
    val info = fetchConversation()
    // Takes the first stored pull state; when the query returns none, a fresh PullState2 is built
    // for this conversation and entry point.
    var yourPullState = messageStore.get().queryCount(info.conversationId, params.conversation.entryPoint).firstOrNull()
    if (yourPullState == null) {
        val infoB = fetchConversation()
        yourPullState = PullState2(
            conversationId = infoB.conversationId,
            entryPoint = params.conversation.entryPoint ?: "",
        )
    }
    requireAccount({ "pullState $yourPullState" }, false)
    val infoC = fetchConversation()
    if (hasEntryPoint(params.conversation.entryPoint)) {
        // A status of 0 here ends the pull before any query, and params.listener is never called;
        // end is still called so the begin/end labels stay paired.
        if (fetchSubConversations().status == 0) {
            AeadeeConfig.end("MessageOperatorHandler@b589.dispatchPullHistoryTakoMessages\$1")
            return
        }
    }
    val startSequenceIdIn = LongRef().apply { element = yourPullState.cursor }
    val startSequenceId = LongRef().apply { element = params.anchorMessage.serverSeq }
    val sequenceId = LongRef().apply { element = params.anchorMessage.cursor }
    val num = IntRef().apply { element = params.pullCount }
    requireAccount(
        { "infoC $infoC startSequenceIdIn ${startSequenceIdIn.element} startSequenceId ${startSequenceId.element} sequenceId ${sequenceId.element} num ${num.element}" },
        false
    )
    // Unset bounds of the local query are opened up to Long.MAX_VALUE
    if (startSequenceId.element == 0L || sequenceId.element != 0L) {
        // For example, serverSeq 500 with cursor 0 queries from 500 up to MAX_VALUE, while
        // serverSeq 500 with cursor 42 queries from MAX_VALUE with the cursor bound at 42.
        startSequenceId.element = Long.MAX_VALUE
        if (sequenceId.element == 0L) {
            sequenceId.element = Long.MAX_VALUE
        }
    } else {
        sequenceId.element = Long.MAX_VALUE
    }
    // One row more than requested is fetched, so a full result shows that more rows exist locally.
    val messagesList = messageStore.get().queryPaged(
        num.element + 1,
        startSequenceId.element,
        sequenceId.element,
        infoC.conversationId,
        params.conversation.entryPoint ?: ""
    )
    // The clamp runs after the query, so a pullCount of 0 queries 1 row and then counts as 1.
    if (num.element < 1) {
        num.element = 1
    }
    if (messagesList.size > num.element) {
        // The first row is skipped and the next num rows are sent; with num 20 and 21 rows,
        // indices 1 to 20 are used, hasMore is set and no remote call is made.
        val subList = messagesList.subList(1, num.element + 1)
        val converted = subList.map { toMessage(it) }
        sendMessageWithDefaults(converted, params, true, false, params.commonInfo(), false)
        messages.addAll(converted)
        params.conversation.hasMore = true
        requireAccount(
            { "lowAddAndPushNewMessagesFetchCount ${messagesList.size}" },
            false
        )
    } else {
        if (messagesList.isNotEmpty()) {
            val converted = messagesList.map { toMessage(it) }
            sendMessageWithDefaults(converted, params, true, true, params.commonInfo(), false)
            messages.addAll(converted)
            requireAccount(
                { "lowAddAndPushNewMessagesFetchCount fetchCount ${messagesList.size}" },
                false
            )
        } else {
            sendMessageWithDefaults(emptyList(), params, true, true, params.commonInfo(), false)
            requireAccount(
                { "lowAddAndPushNewMessagesFetchCount count not satisfy messages.size ${messagesList.size}" },
                false
            )
            // With an empty local page, a zero cursor and a special entry point, the cursor
            // becomes -1 so the remote request below still runs.
            if (startSequenceIdIn.element == 0L && isSpecialEntryPoint(params.conversation.entryPoint)) {
                startSequenceIdIn.element = -1L
            }
        }
        // Remaining count for the remote call; with num 20 and 5 local rows, 16 are requested, and
        // with none, 21.
        num.element = num.element - messagesList.size + 1
        try {
            // A zero cursor skips the remote call and reports that no more history exists.
            if (startSequenceIdIn.element == 0L) {
                params.conversation.hasMore = false
                sendMessageWithDefaults(emptyList(), params, false, false, params.commonInfo(), true)
            } else {
                val remoteInfo = params.conversation.conversationInfo()
                val loadMoreMsgByConversationResponse =
                    HistoryMessageApi.loadMoreMessages(
                        startSequenceIdIn.element,
                        num.element,
                        remoteInfo.conversationId,
                        params.conversation.entryPoint ?: ""
                    )
                val newCommonInfo = params.commonInfo().copy(logId = loadMoreMsgByConversationResponse.extra?.logid ?: "")
                loadMoreMsgByConversationResponse.messages?.forEach {
                    isHisConversation(it, true)
                }
                // The response cursor is kept both on the in-memory state and in the store, so the
                // next pull starts from it.
                yourPullState.cursor = loadMoreMsgByConversationResponse.cursor
                messageStore.get().updateMessage(
                    loadMoreMsgByConversationResponse.cursor,
                    infoC.conversationId,
                    params.conversation.entryPoint ?: ""
                )
                params.conversation.hasMore = loadMoreMsgByConversationResponse.hasMore
                val hasMore = params.conversation.hasMore
                val responseMessages = loadMoreMsgByConversationResponse.messages
                val loadedUuids = ArrayList(messages.map { it.uuid })
                // Messages already gathered from the local page are dropped by uuid, so none is
                // delivered twice.
                val newMessages =
                    responseMessages?.filter { m -> !loadedUuids.contains(m.uuid) }
                        ?: emptyList()
                if (newMessages.isNotEmpty()) {
                    val reversedMessage = newMessages.reversed()
                    sendMessageWithDefaults(
                        reversedMessage,
                        params,
                        hasMore,
                        false,
                        newCommonInfo,
                        true
                    )
                    // Remote messages are reversed and placed ahead of the local ones in the final
                    // list.
                    messages.addAll(0, newMessages.reversed())
                } else {
                    sendMessageWithDefaults(emptyList(), params, false, false, newCommonInfo, true)
                }
                requireAccount({ "loadMore newMessages ${newMessages.size}" }, false)
            }
        } catch (e: Exception) {
            // Any failure of the remote step leaves only the local messages and marks hasMore
            // true, so the listener below still fires.
            params.conversation.hasMore = true
        }
    }
    params.listener(
        BotSessionRecord(
            type = BotSessionRecord.EventType.HISTORY,
            messages = messages,
            hasMore = params.conversation.hasMore,
            isRefresh = false,
            extra = null
        )
    )
    AeadeeConfig.end("MessageOperatorHandler@b589.dispatchPullHistoryTakoMessages\$1")
}
