/*
 * Coroutine body that sends the tool_performance_operation_cost_time event with the parameters
 * captured at construction, completing in one step with Unit. invoke goes through create, so each
 * run gets a new instance that carries the same captured params and the caller's continuation.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mob.RecordMobHelper$appendPerfParams$1", f = "RecordMobHelper.kt", l = {}, m = "invokeSuspend")
public final class AppendPerfParamsContinuation extends SuspendLambda implements Function2 {
    // Captured event parameters; create hands this same object to every new instance.
    public final EventParams $params;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordMobHelper@7fcc.appendPerfParams$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before anything is tracked.
        ResultUtils.throwOnFailure(obj);
        EventTracker.trackEventAll("tool_performance_operation_cost_time", this.$params.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecordMobHelper@7fcc.appendPerfParams$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AppendPerfParamsContinuation(EventParams eventParams, Continuation<? super AppendPerfParamsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$params = eventParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppendPerfParamsContinuation(this.$params, (Continuation) continuation);
    }
}
