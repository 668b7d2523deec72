/*
 * A two-argument suspend block that reports the metrics of a received horizontal result to the
 * repository's reporter under the HORIZONTAL request type. Any Throwable from the report,
 * including a failed cast, is caught and kept as a failed result, so the block always ends by
 * returning Unit once it has started normally.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$collectStreamWithRetry$2$1$2", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class ReportHorizontalCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final HorizontalResult $result;
    public final PanelRepository this$0;

    public ReportHorizontalCoroutine(PanelRepository panelRepository2, HorizontalResult horizontalResult, Continuation<? super ReportHorizontalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = panelRepository2;
        this.$result = horizontalResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke gets its own instance: the repository and result are copied, and the first
        // argument is stored before the body runs.
        ReportHorizontalCoroutine coroutine = new ReportHorizontalCoroutine(this.this$0, this.$result, (Continuation) continuation);
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportHorizontalCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure handed in as the resume value is rethrown before reporting.
        ResultUtils.throwOnFailure(obj);
        PanelRepository repository = this.this$0;
        HorizontalResult horizontalResult = this.$result;
        Object outcome;
        try {
            // The cast expects a HorizontalReceived. Any other HorizontalResult throws
            // ClassCastException, which the catch turns into a failed result instead of a crash.
            repository.reporter.report(((HorizontalReceived) horizontalResult).metrics, EffectRequestType.HORIZONTAL);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
            Result2.constructor_impl(outcome);
        }
        Throwable thExceptionOrNull = Result2.exceptionOrNull_impl(outcome);
        if (thExceptionOrNull != null) {
            thExceptionOrNull.toString();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$2");
        return unit;
    }
}
