/*
 * Starts a retry on ChatSessionManager2 for the action's conversation model and finishes once that
 * call completes. It is a Function2, but only the completion in the second argument is used. Both
 * invoke and create ignore the first argument.
 */
package app.ui

import sio.ContinuationBase
import unnamed.MessageActionImpl

class HandleShareMessageContinuation(
    val action: MessageActionImpl,
    completion: Continuation<in HandleShareMessageContinuation>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.handleShareMessage$1")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(param)
                val repo = ChatSessionManager2.INSTANCE
                val model = action.conversationModel
                label = 1
                // The retry's return value is dropped; only the suspension marker matters, and a
                // resumed run in branch 1 rethrows any failure.
                if (ChatSessionManager2.retry(repo, model, null, this, 6) == result) {
                    TraceLogger.end("MessageOperatorHandler@b589.handleShareMessage$1")
                    return result
                }
            }
            1 -> ResultUtils.throwOnFailure(param)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val r = Unit
        TraceLogger.end("MessageOperatorHandler@b589.handleShareMessage$1")
        return r
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    /**
     * p1 is not stored; the new instance gets only the action and the completion.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return HandleShareMessageContinuation(action, p2 as Continuation<Any>) as Continuation<Unit>
    }
}
