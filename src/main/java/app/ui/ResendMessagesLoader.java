/*
 * Coroutine block that loads messages to resend for one conversation. When run, it asks the
 * message DAO for the pending or failed messages for the context's current uid and the captured
 * conversation id. It returns that list as the block's result instead of Unit. invoke builds a
 * fresh copy through create for the given continuation and runs it with Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

public final class ResendMessagesLoader extends SuspendLambdaBase implements Function2 {
    public final String conversationId;
    public final CreateConversationUseCase pending;

    public ResendMessagesLoader(CreateConversationUseCase createUseCase, String str, CoroutineContinuation<? super ResendMessagesLoader> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.pending = createUseCase;
        this.conversationId = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ResendMessagesLoader(this.pending, this.conversationId, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.resendPendingOrFailedMessages$messagesToResend$1");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        MessageDao2 messageDao = this.pending.context.getSyncState().getDatabase().getDaos().getMessageDao();
        String str = this.conversationId;
        // The uid is read from the context when the block runs, not at construction, so it
        // reflects the context's state at execution time.
        List messages = messageDao.getPendingOrFailedMessages(this.pending.context.getUid(), str);
        TraceLogger.end("CreateConversationUseCase@7f7c.resendPendingOrFailedMessages$messagesToResend$1");
        return messages;
    }
}
