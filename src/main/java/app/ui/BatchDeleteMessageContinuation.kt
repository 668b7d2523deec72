/*
 * Sends a batch delete for the action's messages, then sets a status on every message in the
 * action from the server's reply. invokeSuspend is a state machine driven by label. State 0
 * filters the ids and calls the repository, and state 1 takes the response delivered on
 * resumption. Both states then run the same status loop. The two ValueBox fields carry the list of
 * unsent ids and the response across the suspension. invoke builds a fresh copy through create and
 * starts it, so each run begins at label 0.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.BatchDeleteResponse
import sio.ContinuationBase
import unnamed.MessageActionImpl

class BatchDeleteMessageContinuation(
    val action: MessageActionImpl,
    val handler: MessageOperatorHandler,
    completion: Continuation<in BatchDeleteMessageContinuation>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * 0 before the first run; set to 1 just before the repository call, so a resumed run reads the
     * saved boxes instead of rebuilding them.
     */
    var label: Int = 0

    // Kept across the suspension point
    lateinit var savedDas: ValueBox<List<*>>
    lateinit var savedResp: ValueBox<BatchDeleteResponse>

    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.batchDeleteMessage$1")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        val das: ValueBox<List<*>>
        val resp: ValueBox<BatchDeleteResponse>
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(param)
                das = ValueBox<List<*>>().apply {
                    element = emptyList<String>()
                }
                resp = ValueBox<BatchDeleteResponse>().apply {
                    element = BatchDeleteResponse()
                }
                // Drops entries whose msgId is null, empty or "0"; the final loop still walks the
                // unfiltered list.
                val deleteList = action.batchDeleteList.filter {
                    !it.msgId.isNullOrEmpty() && it.msgId != "0"
                }
                if (deleteList.isNotEmpty()) {
                    val serverIds = deleteList.map { it.msgId }
                    // Only the first 100 ids are sent; the rest are treated as not deleted
                    val chunkedIds = serverIds.take(100)
                    // Ids past the first 100, minus any that also appear within the first 100; for
                    // example, 150 distinct ids leave 50 here, and the loop below gives those
                    // status 10.
                    das.element = serverIds - chunkedIds.toSet()
                    val repo = TakoRepository.INSTANCE
                    val sessionKey = action.conversationModel.sessionKey
                    val cid = handler.session.sessionId
                    val subCid = action.conversationModel.entryPoint
                    val deleteCid = action.deleteConversation
                    // Locals do not survive the suspension return, so the boxes are stored in
                    // fields for branch 1 to pick up.
                    savedDas = das
                    savedResp = resp
                    label = 1
                    val r = repo.batchDeleteMessages(
                        sessionKey, cid, subCid, chunkedIds, this, deleteCid
                    )
                    // The repository returned the suspension marker, so this run ends now and
                    // resumes later in branch 1 with the response as param.
                    if (r === result) {
                        TraceLogger.end("MessageOperatorHandler@b589.batchDeleteMessage$1")
                        return result
                    }
                    resp.element = r as BatchDeleteResponse
                }
            }
            1 -> {
                das = savedDas
                resp = savedResp
                // Rethrows if the resumed result carries a failure, so no statuses are set for a
                // failed request.
                ResultUtils.throwOnFailure(param)
                resp.element = param as BatchDeleteResponse
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Status 9 only when the id is in neither the server's failMsgIds (null counts as empty)
        // nor the unsent overflow list, otherwise 10; with an empty filtered list no request is
        // sent and the box still holds the freshly built response.
        action.batchDeleteList.forEach {
            val failMsgIds = (resp.element as BatchDeleteResponse).failMsgIds ?: emptyList()
            if (!failMsgIds.contains(it.msgId) && !(das.element as List<*>).contains(it.msgId)) {
                it.status = 9
            } else {
                it.status = 10
            }
            handler.updateMessageStatus(it, false, true)
        }
        val r = Unit
        TraceLogger.end("MessageOperatorHandler@b589.batchDeleteMessage$1")
        return r
    }

    /**
     * Casts p1 to the completion, builds a new instance bound to it and runs it from label 0 with
     * Unit as the initial result.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    override fun create(p1: Continuation<*>): Continuation<Unit> {
        return BatchDeleteMessageContinuation(
            action,
            handler,
            p1 as Continuation<Any>
        ) as Continuation<Unit>
    }
}
