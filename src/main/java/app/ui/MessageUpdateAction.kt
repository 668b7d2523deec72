/*
 * Forwards an update for an existing message to the subject of its conversation, bundling the
 * message, type, extraData, extra and commonInfo into one ConfigResult. The subject is looked up
 * through getSubject by the request's conversation type and id; with no subject, the update is
 * dropped and Unit is returned. invoke builds a new instance through create carrying all six
 * captured values, so each run starts at label 0. invokeSuspend resumes with label 1 after a
 * suspended emit.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.Extra
import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler\$handleMessageUpdate\$1", f= "MessageOperatorHandler.kt", l= [335], m= "invokeSuspend")
class MessageUpdateAction(
    private  val messageRequest: MessageRequest,
    private  val message: Message,
    private  val type: Int,
    private  val extraData: String,
    private  val extra: Extra,
    private  val commonInfo: CommonInfo,
    continuation: Continuation<MessageUpdateAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    var label: Int = 0
    /**
     * Every captured value is passed along unchanged, so a copy built here emits the same
     * ConfigResult content as the instance it came from.
     */
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return MessageUpdateAction(messageRequest, message, type, extraData, extra, commonInfo, completion as Continuation<MessageUpdateAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleMessageUpdate\$1")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            // On resume the emit's outcome is in it; a failure is rethrown here, otherwise the
            // action ends with Unit.
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            val subject = ChatSession.keyHelper.getSubject(Boxing.boxInt(messageRequest.conversationModel.conversationType ), Boxing.boxLong(messageRequest.conversationModel.conversationId ));
            if (subject != null) {
                this.label = 1;
                if (subject.emit(ConfigResult(message, type, extraData, extra, commonInfo), this) == coroutineSuspended) {
                    TraceLogger.end("MessageOperatorHandler@3dad.handleMessageUpdate\$1")
                    return coroutineSuspended;
                }
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@3dad.handleMessageUpdate\$1")
        return unit;
    }

}
