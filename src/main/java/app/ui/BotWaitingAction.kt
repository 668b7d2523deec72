/*
 * Signals that one conversation is waiting on the bot by emitting true into that conversation's
 * subject, looked up by conversation type and id. When findSubject returns null, nothing is
 * emitted and Unit comes back. invoke copies the captured request into a new instance via create,
 * so each run starts with label 0. invokeSuspend then either finishes at once or returns the
 * suspension marker and is resumed later with label 1.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler\$handleBotWaiting\$1", f= "MessageOperatorHandler.kt", l= [418], m= "invokeSuspend")
class BotWaitingAction(
    private  val messageRequest: MessageRequest,
    continuation: Continuation<BotWaitingAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return BotWaitingAction(messageRequest, completion as Continuation<BotWaitingAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleBotWaiting\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            // Lookup only: a conversation without a subject gets no waiting signal.
            val subject = ChatSession.keyHelper.findSubject(Boxing.boxInt(messageRequest.conversationModel.conversationType ), Boxing.boxLong(messageRequest.conversationModel.conversationId ));
            if (subject != null) {
                this.label = 1;
                if (subject.emit(true, this) == coroutineSuspended) {
                    TraceLogger.end("MessageOperatorHandler@3dad.handleBotWaiting\$1")
                    return coroutineSuspended;
                }
            }
        }
        // Reached both when emit finished without suspending and on the resume with label 1.
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@3dad.handleBotWaiting\$1")
        return unit;
    }

}
