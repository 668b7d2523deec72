/*
 * Asks the repository to delete a sub-conversation. Unless the reply flags a conversation-level
 * failure, the handler is then told about the deletion. It reuses the batch delete call with an
 * empty id list and takes the conversation and sub-conversation ids from the action. The single
 * local response holds either the direct return value or, after resumption in state 1, the resumed
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.BatchDeleteResponse
import sio.ContinuationBase
import unnamed.MessageActionImpl

class DeleteSubConversationContinuation(
    val action: MessageActionImpl,
    val handler: MessageOperatorHandler,
    completion: Continuation<in DeleteSubConversationContinuation>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0
    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.deleteSubConversation$1")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        var response = param
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(response)
                val repo = TakoRepository.INSTANCE
                // No message ids are passed, so the request carries only the conversation ids
                // below.
                val ids = emptyList<String>()
                val sessionKey = action.conversationModel.sessionKey
                // The conversation id comes from the action, not from the handler's session as in
                // the message batch delete.
                val cid = action.conversationId2Delete
                val subCid = action.subConversationId2Delete
                val deleteCid = action.deleteConversation
                label = 1
                response =
                    repo.batchDeleteMessages(sessionKey, cid, subCid, ids, this, deleteCid)
                // On the suspension marker the run ends; it resumes in branch 1 with the response
                // in param.
                if (response == result) {
                    TraceLogger.end("MessageOperatorHandler@b589.deleteSubConversation$1")
                    return result
                }
            }
            1 -> ResultUtils.throwOnFailure(response)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // handleSubConversationDeleted runs only when failDeleteConversation is false; a failed
        // resume throws before reaching this point.
        if (!(response as BatchDeleteResponse).failDeleteConversation) handler.handleSubConversationDeleted(
            action
        )
        val r = Unit
        TraceLogger.end("MessageOperatorHandler@b589.deleteSubConversation$1")
        return r
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    override fun create(p1: Continuation<*>): Continuation<Unit> {
        return DeleteSubConversationContinuation(
            action,
            handler,
            p1 as Continuation<Any>
        ) as Continuation<Unit>
    }
}
