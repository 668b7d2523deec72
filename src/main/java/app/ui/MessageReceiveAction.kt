/*
 * Publishes one newly received message to the subject of its conversation, keyed by the request's
 * conversation type and id, and creates that subject if needed. invoke builds a fresh copy through
 * create carrying the message, type and commonInfo, then runs invokeSuspend. The emit is the
 * single suspension point, and label 1 marks the resume after it. Trace begin and end wrap both
 * return paths.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.Collections
import kotlin.Unit
import kotlin.jvm.functions.Function1
import sio.BaseContinuation

@DebugMetadata(c= "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler\$handleMessageReceive\$2", f= "MessageOperatorHandler.kt", l= [379], m= "invokeSuspend")
class MessageReceiveAction(
    private  val messageRequest: MessageRequest,
    private  val message: Message,
    private  val type: Int,
    private  val commonInfo: CommonInfo,
    continuation: Continuation<MessageReceiveAction>
): SuspendLambda(1, continuation), Function1<Continuation<Unit>?, Any?> {
    var label: Int = 0
    override fun create(completion: Continuation<*> ): Continuation<Unit> {
        return MessageReceiveAction(messageRequest, message, type, commonInfo, completion as Continuation<MessageReceiveAction> )
    }
    override fun invoke(continuation: Continuation<Unit>?): Any? {
        return (create(continuation as Continuation<*> ) as BaseContinuation).invokeSuspend(Unit)
    }
    override fun invokeSuspend(it: Any?): Any? {
        TraceLogger.begin("MessageOperatorHandler@3dad.handleMessageReceive\$2")
        val coroutineSuspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString());
            }
            ResultUtils.throwOnFailure(it);
        } else {
            ResultUtils.throwOnFailure(it);
            // getOrCreateSubject is called so that a first message can still reach a new
            // conversation; the null check still skips the emit if it returns null.
            val subject = ChatSession.keyHelper.getOrCreateSubject(Boxing.boxInt(messageRequest.conversationModel.conversationType ), Boxing.boxLong(messageRequest.conversationModel.conversationId ));
            if (subject != null) {
                this.label = 1;
                // The message is wrapped in Collections.singletonList, an immutable one-element
                // list, so a receiver that tries to add to it gets UnsupportedOperationException;
                // the status sent is MessageStatus.NEW.
                if (subject.emit(PendingTask3(MessageStatus.NEW, Collections.singletonList(message), false, false, false, type, null, commonInfo, 92), this) == coroutineSuspended) {
                    TraceLogger.end("MessageOperatorHandler@3dad.handleMessageReceive\$2")
                    return coroutineSuspended;
                }
            }
        }
        val unit = Unit;
        TraceLogger.end("MessageOperatorHandler@3dad.handleMessageReceive\$2")
        return unit;
    }

}
