/*
 * Suspend lambda that reports one component's update cost time through
 * ComponentCache.reportUpdateCostTime with a final flag of false. The constructor captures the
 * cost and name. create copies them into an instance for a new continuation, and invoke chains
 * create and invokeSuspend. The body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$mobForComponentUpdateCostTimeOtherPage$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ComponentUpdateCostTimeOtherPageReporter extends SuspendLambda implements Function2 {
    public final String componentName;
    public final long costTime;

    // Takes the cost first and the name second, unlike the field order.
    public ComponentUpdateCostTimeOtherPageReporter(long j, String str, Continuation continuation) {
        super(2, continuation);
        this.componentName = str;
        this.costTime = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.componentName;
        // Keeps the cost-then-name argument order of the constructor.
        return (Continuation<Unit>) (Continuation) new ComponentUpdateCostTimeOtherPageReporter(this.costTime, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.mobForComponentUpdateCostTimeOtherPage$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown, and nothing is reported.
        ResultUtils.throwOnFailure(obj);
        // The false flag is the only difference from the reporter that passes true.
        ComponentCache.reportUpdateCostTime(this.costTime, this.componentName, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.mobForComponentUpdateCostTimeOtherPage$1");
        return unit;
    }
}
