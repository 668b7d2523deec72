/*
 * Suspend lambda that reports one component's update cost time through
 * ComponentCache.reportUpdateCostTime with a final flag of true. The constructor stores the cost
 * and name. create rebuilds an instance for a new continuation, and invoke runs create and then
 * invokeSuspend. The work completes synchronously because nothing suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$mobForComponentUpdateCostTime$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ComponentUpdateCostTimeReporter extends SuspendLambda implements Function2 {
    public final String componentName;
    public final long costTime;

    // The cost comes first, then the component name.
    public ComponentUpdateCostTimeReporter(long j, String str, Continuation continuation) {
        super(2, continuation);
        this.componentName = str;
        this.costTime = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.componentName;
        // Arguments go in the constructor's cost-then-name order.
        return (Continuation<Unit>) (Continuation) new ComponentUpdateCostTimeReporter(this.costTime, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.mobForComponentUpdateCostTime$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // If the incoming result is a failure, it is rethrown and no report is made.
        ResultUtils.throwOnFailure(obj);
        // Passes true as the last argument, in contrast to the variant that passes false.
        ComponentCache.reportUpdateCostTime(this.costTime, this.componentName, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.mobForComponentUpdateCostTime$1");
        return unit;
    }
}
