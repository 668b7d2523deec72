/*
 * Suspend lambda that reports a stored API error to a message result callback; running it calls
 * onError once and returns Unit without suspending. create copies the error and callback into a
 * fresh instance for each continuation, and invoke runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase$recallSentMessage$4", f = "RecallMsgUseCase.kt", l = {}, m = "invokeSuspend")
public final class RecallSentMessageCoroutine extends SuspendLambda implements Function2 {
    public final ApiError2 error;
    public final ResultCallback<ChatMessage4> callback;

    // Arguments come as error then callback, matching the order create uses.
    public RecallSentMessageCoroutine(ApiError2 apiError2, ResultCallback resultCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.error = apiError2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecallSentMessageCoroutine(this.error, this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RecallSentMessageCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecallMsgUseCase@ca4d.recallSentMessage$4");
        Unit unit = Unit.INSTANCE;
        IntrinsicsKt.getCoroutineSuspended();
        // A failed resumption value is rethrown here, so onError is not called.
        ResultUtils.throwOnFailure(obj);
        this.callback.onError(this.error);
        TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$4");
        return unit;
    }
}
