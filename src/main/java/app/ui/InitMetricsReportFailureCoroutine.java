/*
 * Two-argument suspend block that marks the held InitMetrics as failed and completes with Unit,
 * with trace begin and end markers around the work. Each invoke uses create to get a fresh block
 * bound to the caller's continuation and runs it right away, so the flag is set once per invoke.
 * The scope argument passed in is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineMetadata(c = "com.bytedance.im.core.metric.InitMetricsHelper$reportFailure$1", f = "InitMetricsHelper.kt", l = {}, m = "invokeSuspend")
public final class InitMetricsReportFailureCoroutine extends SuspendLambda implements Function2 {
    public final InitMetrics metrics;

    public InitMetricsReportFailureCoroutine(InitMetrics metrics, Continuation<? super InitMetricsReportFailureCoroutine> completion) {
        super(2, completion);
        this.metrics = metrics;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("InitMetricsHelper@8acf.reportFailure$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        metrics.setFailed(true);
        Unit __ignore = Unit.INSTANCE;
        TraceLogger.end("InitMetricsHelper@8acf.reportFailure$1");
        return __ignore;
    }

    @Override public Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitMetricsReportFailureCoroutine(metrics,  (Continuation) completion);
    }
}
