/*
 * Suspend lambda that delivers a stored API error to a result callback when run; it never suspends
 * and completes with Unit. create copies the error and callback into a new instance for each
 * continuation, and invoke runs that instance immediately.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.internal.link.usecase.BatchMarkConversationReadUseCase$callbackError$2", f = "BatchMarkConversationReadUseCase.kt", l = {}, m = "invokeSuspend")
public final class BatchMarkReadErrorCoroutine extends SuspendLambda implements Function2 {
    public final ApiError2 error;
    public final ResultCallback<List<String>> callback;

    // Arguments come as error then callback; create passes them in the same order.
    public BatchMarkReadErrorCoroutine(ApiError2 apiError2, ResultCallback resultCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.error = apiError2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatchMarkReadErrorCoroutine(this.error, this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BatchMarkReadErrorCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BatchMarkConversationReadUseCase@9ae8.callbackError$2");
        Unit unit = Unit.INSTANCE;
        IntrinsicsKt.getCoroutineSuspended();
        // A failed resumption value is rethrown here, before the callback sees the error.
        ResultUtils.throwOnFailure(obj);
        this.callback.onError(this.error);
        TraceLogger.end("BatchMarkConversationReadUseCase@9ae8.callbackError$2");
        return unit;
    }
}
