/*
 * Coroutine body that records a metric named "feed_total". It starts a tracker with 0 and stops it
 * at once. invoke builds a new stateless instance from the continuation and runs invokeSuspend
 * with Unit. The body never suspends. It rethrows a failed incoming result before touching the
 * metric and otherwise returns Unit. Trace markers surround the work.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.diagnosis.ColdBootLaunchBackgroundReporterTask$run$1", f = "ColdBootLaunchBackgroundReporterTask.kt", l = {}, m = "invokeSuspend")
public final class ColdBootLaunchReportTask extends SuspendLambda implements Function2 {

    public ColdBootLaunchReportTask(Continuation<? super ColdBootLaunchReportTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ColdBootLaunchReportTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Nothing is captured, so the first argument is dropped and only the continuation is
        // passed on.
        return new ColdBootLaunchReportTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ColdBootLaunchBackgroundReporterTask@4aca.run$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Start and stop are chained with nothing in between, so the tracker sees an immediate
        // start-stop pair.
        MetricTracker.start(0, "feed_total").stop();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ColdBootLaunchBackgroundReporterTask@4aca.run$1");
        return unit;
    }
}
