/*
 * A two-argument suspend lambda that runs a stored no-argument callback and returns Unit. invoke
 * passes its arguments to create, which makes a fresh instance with the same callback and drops
 * the first argument, then runs invokeSuspend with Unit. The body rethrows any failure received as
 * input and otherwise invokes the callback between trace begin and end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.explore.monitor.IPerformanceMonitor$asyncReport$1$1", f = "IPerformanceMonitor.kt", l = {}, m = "invokeSuspend")
public final class PerformanceReportRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IPerformanceMonitor@513a.asyncReport$1$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // A throw here leaves invokeSuspend with the trace section still open.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("IPerformanceMonitor@513a.asyncReport$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is accepted but discarded by create.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PerformanceReportRunner(Function0<Unit> function0, Continuation<? super PerformanceReportRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Shares the callback and binds only the new continuation.
        return (Continuation<Unit>) (Continuation) new PerformanceReportRunner(this.callback, (Continuation) continuation);
    }
}
