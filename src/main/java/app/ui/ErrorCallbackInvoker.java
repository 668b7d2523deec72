/*
 * Coroutine lambda that passes a stored Throwable to an optional error callback, between trace
 * markers, and completes with Unit. create copies both fields into a new instance and invoke runs
 * that copy at once, ignoring its argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.handler.PhotoSearchHistoryRecordHandler$loadAsync$1$3$1",
    f = "PhotoSearchRecordHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ErrorCallbackInvoker extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final Function1<Throwable, Unit> onError;

    // The continuation comes before the callback here, unlike the field order; create keeps this
    // order when copying.
    public ErrorCallbackInvoker(Throwable error, Continuation continuation, Function1 onError) {
        super(2, continuation);
        this.onError = onError;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ErrorCallbackInvoker(this.error, completion, this.onError);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ErrorCallbackInvoker) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("PhotoSearchHistoryRecordHandler@d979.loadAsync$1$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        Function1<Throwable, Unit> callback = this.onError;
        // A null callback is allowed and just skips the call; the error is handed over as stored,
        // even if null.
        if (callback != null) {
            callback.invoke(this.error);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSearchHistoryRecordHandler@d979.loadAsync$1$3$1");
        return unit;
    }
}
