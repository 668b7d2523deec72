/*
 * Suspend lambda that passes one component's creation timings, plus a cold-start flag, to
 * ComponentCache.reportCreateCostTime. The constructor captures the values. create rebuilds an
 * instance with them for a new continuation, and invoke chains create and invokeSuspend with Unit.
 * The body does not suspend, so reporting happens synchronously inside invokeSuspend, bracketed by
 * TraceLogger begin and end under one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$mobForComponentCreateCostTimeNew$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ComponentCreateCostTimeNewReporter extends SuspendLambda implements Function2 {
    public final String componentName;
    public final long createTime;
    public final long endTime;
    public final boolean isColdStart;
    public final long loadTime;
    public final long startTime;
    public final long totalTime;
    public final long updateTime;

    // The six longs are taken in the order start, create, end, update, load, total, and must be
    // passed in that order because they all share one type.
    public ComponentCreateCostTimeNewReporter(String str, long j, long j2, long j3, long j4, long j5, long j6, boolean z, Continuation<? super ComponentCreateCostTimeNewReporter> continuation) {
        super(2, (Continuation) continuation);
        this.componentName = str;
        this.startTime = j;
        this.createTime = j2;
        this.endTime = j3;
        this.updateTime = j4;
        this.loadTime = j5;
        this.totalTime = j6;
        this.isColdStart = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value, including isColdStart, into the new instance, so a fresh
        // run reports exactly what the original captured.
        return (Continuation<Unit>) (Continuation) new ComponentCreateCostTimeNewReporter(this.componentName, this.startTime, this.createTime, this.endTime, this.updateTime, this.loadTime, this.totalTime, this.isColdStart, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.mobForComponentCreateCostTimeNew$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows when the incoming result is a failure, so no timing is reported for a failed
        // resumption.
        ResultUtils.throwOnFailure(obj);
        // The cold-start flag is forwarded boxed as the last argument, keeping the timing
        // arguments in the same order as the fields.
        ComponentCache.reportCreateCostTime(this.componentName, this.startTime, this.createTime, this.endTime, this.updateTime, this.loadTime, this.totalTime, this.isColdStart);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.mobForComponentCreateCostTimeNew$1");
        return unit;
    }
}
