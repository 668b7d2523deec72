/*
 * Coroutine body that stores a CPU snapshot and, when computeUsage is set, turns the difference
 * from the previous snapshot into a whole-number usage percentage. The previous snapshot and the
 * result live in static fields of CpuInfoUtils, so each run compares against whatever the last run
 * stored, whichever caller started it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CpuInfoUtils.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.utils.CpuInfoUtils$markCpuUsage$1$1", f = "CpuInfoUtils.kt", l = {}, m = "invokeSuspend")
public final class CpuUsageMarker extends SuspendLambda implements Function2 {
    public final CpuSnapshot sample;
    public final boolean computeUsage;

    public CpuUsageMarker(CpuSnapshot sample, boolean $computeUsage, Continuation<? super CpuUsageMarker> $completion) {
        super(2, (Continuation) $completion);
        this.sample = sample;
        this.computeUsage = $computeUsage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new CpuUsageMarker(this.sample, this.computeUsage, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke builds a fresh instance through create and runs it immediately, ignoring the
        // receiver argument.
        return ((CpuUsageMarker) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("CpuInfoUtils@97b0.markCpuUsage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        CpuSnapshot lastState = CpuInfoUtils.lastSnapshot;
        // Usage in percent between the previous snapshot and this one
        if (lastState != null && this.computeUsage) {
            // Equal total times would divide by zero, so the earlier cpuUsage value is kept
            // unchanged in that case.
            if (this.sample.totalTime != lastState.totalTime) {
                // Example: process time up by 30 while total time is up by 200 gives 30*100/200 =
                // 15; the int cast truncates, so 14.9 would become 14.
                CpuInfoUtils.cpuUsage = BoxingUtils.boxInt((int) (((this.sample.processTime - lastState.processTime) * 100.0d) / (this.sample.totalTime - lastState.totalTime)));
            }
        }
        // The snapshot is replaced even when no usage is computed, so the next comparison always
        // spans only one interval.
        CpuInfoUtils.lastSnapshot = this.sample;
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CpuInfoUtils@97b0.markCpuUsage$1$1");
        return unit;
    }
}
