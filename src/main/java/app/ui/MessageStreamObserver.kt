/*
 * Receives streamed chat response chunks and turns each one into presenter updates, choosing the
 * work by the chunk's event number. Status codes seen in chunks are sorted by range into three
 * shared IntRef holders, and onComplete and onFailed later combine them into the one code sent to
 * StartupChecker. The ObjectRef and IntRef holders are shared with the handler objects built for
 * several events, so values those handlers write become visible to later callbacks.
 * pendingPullParams stays set until a chunk with event 1, 2 or 7 clears it; while it is set, a
 * null chunk or a failure also reports an error against it.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

import unnamed.MessageActionImpl
import unnamed.MessageConfig2

/**
 * 消息流观察者
 */
class MessageStreamObserver(
    private val logId: ObjectRef<String?>,
    private val pullParams: MessageActionImpl,
    private val pendingPullParams: ObjectRef<MessageActionImpl?>,
    private val lastMessage: ObjectRef<Message?>,
    private val presenter: ChatMessageUpdater,
    private val lowStatusCode: IntRef,
    private val midStatusCode: IntRef,
    private val highStatusCode: IntRef,
    private val listener: MessageConfig2,
    private val resultMessage: ObjectRef<Message?>,
    private val context: ConversationPayload
) : FlowObserver<MessageChunkResult?> {
    override fun onComplete() {
        StreamLogger.d({ "completed" }, false)
        // Only the mid and high holders count here, e.g. mid 2000005 and high 0 give 2000005; a
        // low-range code alone leaves 0.
        val statusCode = maxOf(midStatusCode.element, highStatusCode.element)
        StartupChecker.onResponse(TakoBaseResponse<Data1>(null, statusCode, ""))

        // action type 5: suggestion loading
        if (pullParams.actionType == 5) {
            val logExtra = pullParams.toActionWithEntry()
            StartupChecker.onBaseResponse(
                TakoBaseResponse<Data1>(null, statusCode, ""),
                logExtra.entryDoc.enterFrom,
                logExtra.takoSessionId
            )
            if (!pullParams.isFromNewConversation) {
                val key = pullParams.getPreloadKey()
                // Both checks must pass; the null check also lets the compiler treat key as
                // non-null.
                if (StringUtils3.isNotEmpty(key) && key != null) {
                    SugPreload.putPreload(key, CompletedStateUpdater())
                }
            }
            // The !! throws if the reporter instance has not been set.
            SugStartupReporter.instance!!.trackStage("stage_sug_fetch_success", null, false, false)
        }
        presenter.createCallback().post(
            LoadingStateUpdater(
                presenter,
                pullParams
            )
        )

        // notifyResult gets no chunk and the last message with mode 2; onNext passes the chunk
        // with mode 4 instead.
        ChatMessageUpdater.notifyResult(presenter, null, lastMessage.element, 2)
        // Ends completion by syncing the presenter with whatever message was last tracked.
        presenter.syncMessage(pullParams, lastMessage.element, null)
    }

    override fun onFailed(e: Throwable?) {
        StartupChecker.onErrorCallback(e)
        // action type 5: suggestion loading
        if (pullParams.actionType == 5) {
            val logExtra = pullParams.toActionWithEntry()
            // Unlike onComplete, failure takes the largest of all three holders, so a low-range
            // code also counts.
            val statusCode = maxOf(
                lowStatusCode.element,
                midStatusCode.element,
                highStatusCode.element
            )
            // Holders only ever receive in-range positive codes or keep 0, so 0 means none was
            // seen: no codes gives -1, a single 1000002 gives 1000002.
            val finalStatusCode = if (statusCode > 0) statusCode else -1

            // Joins the error message with at most the first three stack frames; a null throwable
            // makes both parts read "null".
            val failMsg =
                "onFailed: " + e?.message + "; " + e?.stackTrace?.take(3)?.joinToString()
            StartupChecker.onBaseResponse(
                TakoBaseResponse<Data1>(
                null,
                finalStatusCode,
                failMsg
            ), logExtra.entryDoc.enterFrom, logExtra.takoSessionId)
            SugStartupReporter.instance!!.trackStage(
                "stage_sug_fetch_failed",
                failMsg,
                false,
                false
            )

            if (!pullParams.isFromNewConversation) {
                val key = pullParams.getPreloadKey()
                if (StringUtils3.isNotEmpty(key) && key != null) {
                    // Publishes the failed state for the key, then drops that key's entry from the
                    // preload cache.
                    SugPreload.putPreload(key, FailedStateUpdater(finalStatusCode))
                    SugPreload.removePreload(key)
                }
            }
        }

        StreamLogger.d({ "onFailed: $e" }, false)

        // Reports only when no event 1, 2 or 7 chunk arrived first, since those clear
        // pendingPullParams.
        pendingPullParams.element?.let { actionWithEntry ->
            presenter.reportError(
                actionWithEntry, -1, e.toString(),
                pullParams.toActionWithEntry().copy(logId.element, pullParams.message),
                lastMessage.element != null
            )
        }

        // A message already in progress is marked failed and applied with code -1 and the error
        // text.
        lastMessage.element?.let { message ->
            presenter.markFailed(message, listener)
            val cmdArgs = pullParams.toActionWithEntry()
                .copy(logId.element, pullParams.message)
            presenter.applyMessage(message, pullParams, -1, e.toString(), cmdArgs)
        }

        // Rebuilds the message list from the conversation model and renders it before the stream
        // is finished.
        presenter.renderMessages(presenter.buildMessages(pullParams.conversationModel, false))
        StreamLogger.d({ "chat_stream_start" }, false)
        presenter.finishStream(pullParams, false)
        presenter.syncMessage(pullParams, lastMessage.element, null)
    }

    override fun onNext(messageChunkResult: MessageChunkResult?) {
        // Each chunk overwrites logId, with an empty string when the chunk has no log id; onFailed
        // later copies this value into its error context.
        logId.element = messageChunkResult?.extra?.logid ?: ""
        // Context built for every chunk, carrying the log id, the outgoing message, the answer
        // message id and the original answer; handlers below receive it.
        val pullParamsCtx = pullParams.toActionWithEntry()
            .copy(logId.element, pullParams.message, messageChunkResult?.extra?.answerMsgId, pullParams.originAnswer)

        StreamLogger.d({ "response: $messageChunkResult" }, false)

        // A null chunk is treated as a failure and returns early, so the sync, chunk callback and
        // notifyResult at the end of this method are skipped.
        if (messageChunkResult == null) {
            pendingPullParams.element?.let { actionWithEntry ->
                presenter.reportError(
                    actionWithEntry,
                    -1,
                    "null data in response",
                    pullParamsCtx,
                    false
                )
            }
            lastMessage.element?.let { message ->
                presenter.markFailed(message, listener)
                val cmdArgs = pullParams.toActionWithEntry()
                    .copy(message = pullParams.message)
                presenter.applyMessage(message, pullParams, -1, "null data in response", cmdArgs)
            }
            // Runs the empty-result hook only when one is set.
            pullParams.upSyncItem.onEmptyResult?.invoke()
            presenter.finishStream(pullParams, false)
            return
        }

        val statusCode = messageChunkResult.statusCode
        // Ranges are half-open at the top, so 2000000 or 3000000 match no branch and are not
        // stored; 2500000 goes to mid. A later chunk in the same range overwrites the earlier
        // code.
        if (1000001 <= statusCode && statusCode < 2000000) {
            lowStatusCode.element = statusCode
        } else if (2000001 <= statusCode && statusCode < 3000000) {
            midStatusCode.element = statusCode
        } else if (3000001 <= statusCode && statusCode < 4000000) {
            highStatusCode.element = statusCode
        }

        when (messageChunkResult.event) {
            // Event 1 marks the first result: it clears the pending pull, runs the first-result
            // hook and saves the received message.
            1 -> {
                StartupChecker.onStartReceive()
                pendingPullParams.element = null
                pullParams.onFirstResult?.invoke()
                val messageModel = messageChunkResult.messages
                if (messageModel != null) {
                    // A server status of 1 sets local state 2, and the retry count is reset to 0.
                    if (messageModel.serverStatus == 1) {
                        messageModel.state = 2
                    }
                    messageModel.retryTime = 0
                    presenter.saveMessage(messageModel, from = false, isSending = false)
                    // Copies the interference key from the outgoing message's extension map onto
                    // the received one; nothing is copied if the received message has no mixFeed
                    // or msgExt.
                    val multiLanguageInterfereKey =
                        pullParams.message.mixFeed?.msgExt?.get("multi_language_interfere_key")
                    if (StringUtils3.isNotEmpty(multiLanguageInterfereKey)) {
                        messageModel.mixFeed?.msgExt?.put("multi_language_interfere_key", pullParams.message.mixFeed?.msgExt?.get("multi_language_interfere_key") ?: "")
                    }
                    // The code passed here combines low and high holders only.
                    presenter.applyMessage(
                        messageModel,
                        pullParams,
                        maxOf(lowStatusCode.element, highStatusCode.element),
                        null,
                        pullParamsCtx,
                        messageChunkResult.extra
                    )
                    // A message with server status 4 is kept in resultMessage, which the event 6
                    // handler receives.
                    if (messageModel.serverStatus == 4) {
                        resultMessage.element = messageModel
                    }
                    presenter.refreshList(pullParams)
                }
            }

            2 -> {
                pendingPullParams.element = null
                // Event 2 is an error chunk: it reports the server's status message with the
                // larger of low and high codes and finishes the stream.
                val maxCode = maxOf(lowStatusCode.element, highStatusCode.element)
                presenter.reportError(
                    pullParams,
                    maxCode,
                    messageChunkResult.statusMessage,
                    pullParamsCtx,
                    lastMessage.element != null
                )
                StreamLogger.d({ "chat_stream_error" }, false)
                presenter.finishStream(pullParams, false)
            }

            3 -> {
                // Events 3, 4, 5, 6, 8, 9 and 10 hand the chunk to the presenter's callback with a
                // handler object; handlers built with the shared holders can change lastMessage
                // and the status codes for later chunks.
                presenter.createCallback().onComplete(
                    messageChunkResult,
                    messageChunkResult.messages,
                    MessageChunkHandler(
                        lastMessage,
                        messageChunkResult,
                        context,
                        presenter,
                        pullParams,
                        midStatusCode,
                        highStatusCode,
                        pullParamsCtx,
                        listener
                    )
                )
            }

            4 -> {
                presenter.createCallback().onError(
                    messageChunkResult,
                    lastMessage.element,
                    MessageChunkApplier(
                        lastMessage,
                        messageChunkResult,
                        presenter,
                        pullParams,
                        listener,
                        midStatusCode,
                        highStatusCode,
                        pullParamsCtx
                    )
                )
            }

            5 -> {
                presenter.createCallback().onChunk(
                    messageChunkResult,
                    lastMessage.element,
                    MultiChunkHandler(
                        messageChunkResult,
                        lastMessage,
                        presenter,
                        pullParams,
                        midStatusCode,
                        highStatusCode,
                        pullParamsCtx
                    )
                )
            }

            6 -> {
                presenter.createCallback().onChunk(
                    messageChunkResult,
                    lastMessage.element,
                    MessageChunkHandler2(
                        pullParams,
                        lastMessage,
                        resultMessage,
                        presenter,
                        messageChunkResult,
                        highStatusCode,
                        pullParamsCtx
                    )
                )
            }

            7 -> {
                pendingPullParams.element = null
                // Event 7 walks every up-sync entry that has a message. Only the one whose uuid
                // matches the chunk's message takes the server ids, with empty or 0 defaults, but
                // every such message is marked read, applied and refreshed.
                val upSyncMessages = pullParams.upSyncItem.messages
                val code = maxOf(lowStatusCode.element, highStatusCode.element)
                for (upSyncMessage in upSyncMessages) {
                    upSyncMessage.message?.let { message ->
                        if (message.uuid == messageChunkResult.messages?.uuid) {
                            message.msgId = messageChunkResult.messages?.msgId ?: ""
                            message.serverSeq = messageChunkResult.messages?.serverSeq ?: 0L
                            message.replyMsgId = messageChunkResult.messages?.replyMsgId ?: ""
                            message.replyUuid = messageChunkResult.messages?.replyUuid ?: ""
                        }
                        presenter.markRead(message, false)
                        // Messages the presenter's read check accepts are set to state 2 before
                        // being applied.
                        if (presenter.readPredicate(message)) {
                            message.state = 2
                        }
                        presenter.applyMessage(
                            message,
                            pullParams,
                            code,
                            null,
                            pullParamsCtx,
                            messageChunkResult.extra
                        )
                        presenter.refreshList(pullParams)
                    }
                }
            }

            8 -> {
                presenter.createCallback().onChunk(
                    messageChunkResult,
                    lastMessage.element,
                    LifecycleProxyStateUpdater(
                        messageChunkResult,
                        midStatusCode,
                        highStatusCode,
                        presenter,
                        pullParams,
                        pullParamsCtx
                    )
                )
            }

            9 -> {
                presenter.createCallback().onChunk(
                    messageChunkResult,
                    lastMessage.element,
                    ThoughtChunkApplier(pullParams, messageChunkResult)
                )
            }

            10 -> {
                presenter.createCallback().onChunk(
                    messageChunkResult,
                    lastMessage.element,
                    StreamModeApplier(
                        presenter,
                        pullParams,
                        messageChunkResult,
                        lastMessage
                    )
                )
            }
        }

        // Runs after every non-null chunk, whatever its event, passing the chunk's message
        // alongside the last tracked one.
        presenter.syncMessage(pullParams, lastMessage.element, messageChunkResult.messages)
        // The chunk callback is skipped for error chunks and for chunks whose message has a
        // mixFeed with status 4; a chunk without a message still reaches it.
        if (messageChunkResult.event != 2 && (messageChunkResult.messages?.mixFeed == null || messageChunkResult.messages?.mixFeed?.status != 4)) {
            pullParams.chunkRspCallback?.onChunkResult(messageChunkResult)
        }
        // Ends every non-null chunk by notifying with mode 4 and no last message.
        ChatMessageUpdater.notifyResult(presenter, messageChunkResult, null, 4)
    }
}
