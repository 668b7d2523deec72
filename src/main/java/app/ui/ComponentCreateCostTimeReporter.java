/*
 * Suspend lambda that passes one component's creation timings to
 * ComponentCache.reportCreateCostTime. It sends null in place of a cold-start flag. The
 * constructor captures the values, create copies them into an instance bound to a new
 * continuation, and invoke runs create followed by invokeSuspend. No step suspends, so the report
 * is made synchronously within invokeSuspend between matching TraceLogger calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$mobForComponentCreateCostTime$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ComponentCreateCostTimeReporter extends SuspendLambda implements Function2 {
    public final String componentName;
    public final long createTime;
    public final long endTime;
    public final long loadTime;
    public final long startTime;
    public final long totalTime;
    public final long updateTime;

    // The six longs all share one type, so callers must keep the order start, create, end, update,
    // load, total.
    public ComponentCreateCostTimeReporter(String str, long j, long j2, long j3, long j4, long j5, long j6, Continuation<? super ComponentCreateCostTimeReporter> continuation) {
        super(2, (Continuation) continuation);
        this.componentName = str;
        this.startTime = j;
        this.createTime = j2;
        this.endTime = j3;
        this.updateTime = j4;
        this.loadTime = j5;
        this.totalTime = j6;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps all seven captured values, so each run reports identical numbers.
        return (Continuation<Unit>) (Continuation) new ComponentCreateCostTimeReporter(this.componentName, this.startTime, this.createTime, this.endTime, this.updateTime, this.loadTime, this.totalTime, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.mobForComponentCreateCostTime$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before the report.
        ResultUtils.throwOnFailure(obj);
        // The final argument is null because this variant carries no cold-start value.
        ComponentCache.reportCreateCostTime(this.componentName, this.startTime, this.createTime, this.endTime, this.updateTime, this.loadTime, this.totalTime, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.mobForComponentCreateCostTime$1");
        return unit;
    }
}
