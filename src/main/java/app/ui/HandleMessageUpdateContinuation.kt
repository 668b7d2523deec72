/*
 * Forwards a message update to the cached feed entry of the action's conversation. It passes along
 * the pending flag, text, extra and update info given at construction. The entry is looked up by
 * the conversation model's entity type and id and the supplied session key, and with no entry
 * nothing is emitted. An emit that suspends resumes in state 1, which only rethrows a failure.
 * Each invoke builds a new instance from the same captured arguments via create.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import sio.ContinuationBase
import unnamed.MessageActionImpl
import unnamed.MessageUpdate
import unnamed.UpdateCommonInfo

class HandleMessageUpdateContinuation(
    val action: MessageActionImpl,
    val sessionKey: String?,
    val message: Message,
    val isPending: Int,
    val text: String?,
    val extra: Extra?,
    val updateState: UpdateCommonInfo?,
    completion: Continuation<in HandleMessageUpdateContinuation>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0
    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.handleMessageUpdate$2")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(param)
                // The entity comes from the action's conversation model, and the session key is
                // the constructor argument, which may be null.
                val feedEntry = ConversationModel.cacheKeys.getFeedEntry(
                    type = action.conversationModel.entityType,
                    entityId = action.conversationModel.entityId,
                    sessionKey = sessionKey
                )
                if (feedEntry != null) {
                    // All five values are passed as captured; a null text, extra or updateState
                    // goes through unchanged.
                    val update = MessageUpdate(message, isPending, text, extra, updateState)
                    label = 1
                    // Returning the marker ends this run; completion comes later through branch 1.
                    if (feedEntry.emit(update, this) == result) {
                        TraceLogger.end("MessageOperatorHandler@b589.handleMessageUpdate$2")
                        return result
                    }
                }
            }
            1 -> ResultUtils.throwOnFailure(param)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val r = Unit
        TraceLogger.end("MessageOperatorHandler@b589.handleMessageUpdate$2")
        return r
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    /**
     * Every captured argument is copied, so the new instance emits the same update.
     */
    override fun create(p1: Continuation<*>): Continuation<Unit> {
        return HandleMessageUpdateContinuation(
            action,
            sessionKey,
            message,
            isPending,
            text,
            extra,
            updateState,
            p1 as Continuation<Any>
        ) as Continuation<Unit>
    }
}
