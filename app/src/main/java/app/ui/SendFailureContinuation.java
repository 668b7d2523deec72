/*
 * Coroutine block that reports one send failure. It holds an ApiError2 and a callback, and when
 * run it passes the error to the callback's onError between trace begin and end markers. invoke
 * builds a fresh instance through create for the given continuation and runs it with Unit. The
 * captured error and callback are carried into that run.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;


public final class SendFailureContinuation extends SuspendLambda implements Function2 {
    public final ContentUpdateCallback<ChatMessage4> callback;
    public final ApiError2 error;

    public SendFailureContinuation(ApiError2 error, ContentUpdateCallback updateCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = updateCallback;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendFailureContinuation(this.error, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendFailureContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendMsgUseCase$Companion@d6fc.sendWithCallback$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a failure, so onError is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.onError(this.error);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SendMsgUseCase$Companion@d6fc.sendWithCallback$3");
        return unit;
    }
}
