/*
 * Runs one stream dispatch for a message action and recovers from any exception it throws. Mutable
 * boxes and counters created in invoke are passed to StreamChunkCollector. The catch block reads
 * whatever they hold to decide what to report: the log id for the error info, the reply message to
 * mark failed, and the largest counter as the error code. onDispatchFinished runs on both the
 * success and the failure path.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse
import unnamed.MessageActionImpl
import kotlin.math.max

/**
 * Coroutine launched during dispatchStream.
 * Loads the message config, builds the chunk request for the action, subscribes to the
 * resulting stream and, if anything throws, reports the failure to the handler and callbacks.
 */
class DispatchStreamJob(
    private val handler: MessageOperatorHandler,
    private val action: MessageActionImpl,
    private val sugActionRef: ValueBox<MessageActionImpl?>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("MessageOperatorHandler@b589.dispatchStream\$1")
        val config = handler.fetchMessageConfig()
        val replyMessage = ValueBox<Message?>()
        val lastChunk = ValueBox<Any?>()
        // These are counters shared with the collector; the catch block uses only their maximum.
        val h = IntHolder()
        val u = IntHolder()
        val s = IntHolder()
        val logId = ValueBox<String>()
        // Starts empty so the error info built in the catch block has a log id even when none was
        // stored.
        logId.element = ""
        TakoLogger.log({ "dispatchStream: $action" }, false)
        try {
            val request = TakoRepository.buildConversationPayload(action)
            val stream = MessageSender3.sendChunk(request, action)
            // A null stream gets no subscriber, yet the dispatch still counts as finished below.
            stream?.subscribe(
                StreamChunkCollector(logId, action, sugActionRef, replyMessage, handler, h, u, s, config, lastChunk, request)
            )
            action.hooks.onDispatchFinished?.invoke()
        } catch (e: Throwable) {
            sugActionRef.element?.let { sug ->
                handler.onMessageError(
                    sug, -1, e.message ?: "",
                    action.commonInfo().copy(logId.element, action.sessionInfo), false
                )
            }
            replyMessage.element?.let { msg ->
                handler.markMessageFailed(msg, config)
                val info = action.commonInfo().copy(logId.element, action.sessionInfo)
                handler.notifyMessageChanged(msg, action, -1, e.message ?: "", info)
            }
            // Largest stream counter, or -1 when nothing was received
            val errorCode = max(h.element, max(u.element, s.element)).let { if (it <= 0) -1 else it }
            // For example, counters 0, 3 and 1 give code 3, and all zero gives -1.
            TakoCallbacks.onBaseResponse(TakoBaseResponse(null, errorCode, e.message ?: ""))
            if (action.type == 5) {
                val info = action.commonInfo()
                val stack = e.stackTrace.take(3).joinToString()
                val detail = "catch: ${e.message}; $stack"
                TakoCallbacks.onFetchFailed(
                    TakoBaseResponse(null, errorCode, detail),
                    info.trackInfo.enterFrom,
                    info.entrySource
                )
                ApiInitTracker.trackStage("stage_sug_fetch_failed", detail, false, false)
                // Waiters on a non-empty preload key get the error code, then the preload is
                // cleared, unless it was already handled.
                if (!action.preloadHandled) {
                    val key = action.preloadKey().takeIf { TextHelper.notEmpty(it) }
                    if (key != null) {
                        SugPreload.notifyWaiters(key) { errorCode }
                        SugPreload.clearPreload(key)
                    }
                }
            }
            handler.emit(handler.buildEvent(action.conversationId, false, 4, LinkedHashMap()))
            TakoLogger.log({ "dispatchStream failed" }, false)
            handler.updateOn(action, false)
            // Called here as well, so the hook runs whether or not the dispatch failed.
            action.hooks.onDispatchFinished?.invoke()
        }
        TraceLogger.end("MessageOperatorHandler@b589.dispatchStream\$1")
    }
}
