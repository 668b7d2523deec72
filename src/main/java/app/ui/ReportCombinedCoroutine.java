/*
 * A two-argument suspend block that sends the total metrics of a chunk report to the repository's
 * reporter as a COMBINED request. The report runs inside a try, so any Throwable becomes a failed
 * result instead of propagating. The block then returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator$collectStreamWithRetry$2$1$7", f = "StreamFetchOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class ReportCombinedCoroutine extends SuspendLambda implements Function2 {
    public final ChunkMetricsReport $metrics;
    public Object L$0;
    public final PanelRepository this$0;

    public ReportCombinedCoroutine(PanelRepository panelRepository2, ChunkMetricsReport metrics, Continuation<? super ReportCombinedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = panelRepository2;
        this.$metrics = metrics;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured repository and metrics into a new instance bound to the given
        // continuation and keeps the first argument. invoke then runs that instance from the
        // beginning.
        ReportCombinedCoroutine coroutine = new ReportCombinedCoroutine(this.this$0, this.$metrics, (Continuation) continuation);
        coroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportCombinedCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$7");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows only when the block is resumed with a failure rather than started normally.
        ResultUtils.throwOnFailure(obj);
        PanelRepository repository = this.this$0;
        ChunkMetricsReport metrics = this.$metrics;
        Object outcome;
        // Catching Throwable keeps a reporter error inside this block, so it never reaches the
        // coroutine that runs it.
        try {
            repository.reporter.report(metrics.totalMetrics, EffectRequestType.COMBINED);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
            Result2.constructor_impl(outcome);
        }
        // A captured error is not passed to any logger here.
        Throwable thExceptionOrNull = Result2.exceptionOrNull_impl(outcome);
        if (thExceptionOrNull != null) {
            thExceptionOrNull.toString();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$2$1$7");
        return unit;
    }
}
