/*
 * Signals that the bot has replied in one conversation by emitting false into the subject
 * registered for that conversation's type and id. It does nothing when no subject is registered.
 * Calling invoke builds a fresh instance through create and runs invokeSuspend on it. label
 * records whether this is the first entry or the resume after a suspended emit, and TraceLogger
 * begin and end bracket both return paths.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler\$handleBotReplied\$1", f= "MessageOperatorHandler.kt", l= [428], m= "invokeSuspend")
class BotRepliedAction(
    private  val messageRequest: MessageRequest,
    continuation: Continuation<BotRepliedAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    /**
     * 0 before the first run and 1 once emit has started; any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return BotRepliedAction(messageRequest, completion as Continuation<BotRepliedAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleBotReplied\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            val subject = ChatSession.keyHelper.findSubject(Boxing.boxInt(messageRequest.conversationModel.conversationType ), Boxing.boxLong(messageRequest.conversationModel.conversationId ));
            if (subject != null) {
                // Set before emit so that, if emit suspends and later resumes this object,
                // invokeSuspend takes the resume branch instead of emitting a second time.
                this.label = 1;
                if (subject.emit(false, this) == coroutineSuspended) {
                    TraceLogger.end("MessageOperatorHandler@3dad.handleBotReplied\$1")
                    return coroutineSuspended;
                }
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@3dad.handleBotReplied\$1")
        return unit;
    }

}
