/*
 * Pushes a message into the feed entry cached for the handler's entity, as a MessageUpdate whose
 * other fields are fixed defaults. The entry is looked up with the handler's entity type and id
 * and the conversation's entry point. If no entry exists, the run ends without emitting. Otherwise
 * the emit may suspend, and resuming in state 1 only checks for failure before finishing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import sio.ContinuationBase
import unnamed.MessageActionImpl
import unnamed.MessageUpdate
import unnamed.UpdateCommonInfo

class FillMessageAfterBeforeStopContinuation(
    val handler: MessageOperatorHandler,
    val action: MessageActionImpl,
    val message: Message,
    completion: Continuation<in FillMessageAfterBeforeStopContinuation>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0
    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@b589.fillMessageAfterBeforeStop$2")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(param)
                // The key uses the conversation model's entryPoint as the session key, not its
                // sessionKey.
                val feedEntry = ConversationModel.cacheKeys.getFeedEntry(
                    type = handler.entityType,
                    entityId = handler.entityId,
                    sessionKey = action.conversationModel.entryPoint
                )
                if (feedEntry != null) {
                    // Only the message varies; the other fields are constants and a new
                    // UpdateCommonInfo.
                    val update = MessageUpdate(message, 0, "", null, UpdateCommonInfo())
                    label = 1
                    // label is already 1, so if emit suspends, the resumed run goes to branch 1.
                    if (feedEntry.emit(update, this) == result) {
                        TraceLogger.end("MessageOperatorHandler@b589.fillMessageAfterBeforeStop$2")
                        return result
                    }
                }
            }
            // The emit's value is not used; only a failure is rethrown.
            1 -> ResultUtils.throwOnFailure(param)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val r = Unit
        TraceLogger.end("MessageOperatorHandler@b589.fillMessageAfterBeforeStop$2")
        return r
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    override fun create(p1: Continuation<*>): Continuation<Unit> {
        return FillMessageAfterBeforeStopContinuation(
            handler,
            action,
            message,
            p1 as Continuation<Any>
        ) as Continuation<Unit>
    }
}
