/*
 * Coroutine block that delivers one sent ChatMessage4 to a callback. When run it calls onSuccess
 * with the stored message between trace begin and end markers, and returns Unit. invoke uses
 * create to copy the callback and message into a new instance bound to the supplied continuation,
 * then runs it with Unit as the resume value.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;


public final class SendSuccessContinuation extends SuspendLambda implements Function2 {
    public final ContentUpdateCallback<ChatMessage4> callback;
    public final ChatMessage4 message;

    public SendSuccessContinuation(ContentUpdateCallback<ChatMessage4> updateCallback, ChatMessage4 chatMessage, Continuation<? super SendSuccessContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = updateCallback;
        this.message = chatMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendSuccessContinuation(this.callback, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendSuccessContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SendMsgUseCase$Companion@d6fc.sendWithCallback$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the callback is touched.
        ResultKt.throwOnFailure(result);
        this.callback.onSuccess(this.message);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SendMsgUseCase$Companion@d6fc.sendWithCallback$2");
        return unit;
    }
}
