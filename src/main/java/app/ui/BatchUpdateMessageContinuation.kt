/*
 * Sends the action's batch of message updates to the repository, then sets each message's status
 * from the ids the server reports as failed. invokeSuspend runs in two states. State 0 filters the
 * list and makes the call, and state 1 picks up the response after a suspension. Both states
 * continue into the status loop. The response box is kept in a field so that state 1 can reach it,
 * and create copies the request and handler into a new instance for each invoke.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.BatchUpdateMessageResponse
import sio.ContinuationBase
import unnamed.MessageActionImpl

class BatchUpdateMessageContinuation(
    val request: MessageActionImpl,
    val handler: MessageOperatorHandler,
    completion: Continuation<in BatchUpdateMessageContinuation>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Set to 1 before the repository call so that a resumed run takes branch 1.
     */
    var label: Int = 0

    // Kept across the suspension point
    lateinit var savedResponse: ValueBox<BatchUpdateMessageResponse>

    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.batchUpdateMessage$1")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        val sucResponse: ValueBox<BatchUpdateMessageResponse>
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(param)
                sucResponse = ValueBox<BatchUpdateMessageResponse>().apply {
                    element = BatchUpdateMessageResponse()
                }
                // Only entries with a non-empty msgId other than "0" are sent; the loop below
                // still visits every entry.
                val updateList = request.batchUpdateMessageList.filter {
                    !it.msgId.isNullOrEmpty() && it.msgId != "0"
                }
                if (updateList.isNotEmpty()) {
                    val repo = TakoRepository.INSTANCE
                    val sessionKey = request.conversationModel.sessionKey
                    val cid = handler.session.sessionId
                    // Saved before suspending, because the local reference is lost once the method
                    // returns the marker.
                    savedResponse = sucResponse
                    label = 1
                    val r = repo.batchUpdateMessages(updateList, sessionKey, cid, this)
                    if (r === result) {
                        TraceLogger.end("MessageOperatorHandler@b589.batchUpdateMessage$1")
                        return result
                    }
                    // Reached when the call completed without suspending, so the response is
                    // stored directly.
                    sucResponse.element = r as BatchUpdateMessageResponse
                }
            }
            1 -> {
                sucResponse = savedResponse
                // A failed result is rethrown here, before any message status changes.
                ResultUtils.throwOnFailure(param)
                sucResponse.element = param as BatchUpdateMessageResponse
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        request.batchUpdateMessageList.forEach {
            val message = it.message
            // A null failMsgIds counts as empty; the lookup uses each entry's message.msgId, while
            // the filter above checked the entry's own msgId.
            val failMsgIds = (sucResponse.element as BatchUpdateMessageResponse).failMsgIds ?: emptyList()
            if (failMsgIds.contains(message.msgId)) {
                // Status 12 for ids in the failed list, 6 for the rest; when no request was sent,
                // the box holds a newly built response.
                message.status = 12
            } else {
                message.status = 6
            }
            handler.updateMessageStatus(message, false, false)
        }
        val r = Unit
        TraceLogger.end("MessageOperatorHandler@b589.batchUpdateMessage$1")
        return r
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    override fun create(p1: Continuation<*>): Continuation<Unit> {
        return BatchUpdateMessageContinuation(
            request,
            handler,
            p1 as Continuation<Any>
        ) as Continuation<Unit>
    }
}
