/*
 * Coroutine lambda that hands a stored HistoryRecordPage to a callback, between trace markers, and
 * completes with Unit. create copies the callback and page into a fresh instance, and invoke
 * ignores its argument and runs that copy immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.handler.PhotoSearchHistoryRecordHandler$loadAsync$1$2$1",
    f = "PhotoSearchRecordHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ResultCallbackInvoker extends SuspendLambda implements Function2 {
    public final HistoryRecordPage record;
    public final Function1<HistoryRecordPage, Unit> callback;

    // The callback comes first here while the fields list the page first; create passes them in
    // constructor order.
    public ResultCallbackInvoker(Function1<? super HistoryRecordPage, Unit> callback, HistoryRecordPage page, Continuation<? super ResultCallbackInvoker> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<HistoryRecordPage, Unit>) callback;
        this.record = page;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResultCallbackInvoker(this.callback, this.record, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ResultCallbackInvoker) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("PhotoSearchHistoryRecordHandler@d979.loadAsync$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // Unlike ErrorCallbackInvoker there is no null check: a null callback throws before the
        // end marker, while a null page is passed through.
        this.callback.invoke(this.record);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSearchHistoryRecordHandler@d979.loadAsync$1$2$1");
        return unit;
    }
}
