/*
 * Coroutine body in suspend-lambda form that flushes the interceptor's pending events. If there
 * are any, it copies them into a new list, reports them with the current sceneCode, and then
 * clears the pending collection. It never suspends. invoke uses create to build a fresh instance
 * bound to the same interceptor and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.realtimedecision.RealtimeDecisionInterceptor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.plugin.realtimedecision.RealtimeDecisionInterceptor$reportTask$1$run$1", f = "RealtimeDecisionInterceptor.kt", l = {}, m = "invokeSuspend")
public final class ReportNewUserEventsContinuation extends SuspendLambda implements Function2 {
    public final RealtimeDecisionInterceptor interceptor;

    public ReportNewUserEventsContinuation(RealtimeDecisionInterceptor realtimeInterceptor, Continuation<? super ReportNewUserEventsContinuation> continuation) {
        super(2, continuation);
        this.interceptor = realtimeInterceptor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportNewUserEventsContinuation(this.interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportNewUserEventsContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RealtimeDecisionInterceptor@7dd8.reportTask$1$run$1");
        Object coroutineSuspended = CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // With nothing pending, nothing is reported and the trace section is still closed on this
        // early return.
        if (this.interceptor.pendingEvents.isEmpty()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RealtimeDecisionInterceptor@7dd8.reportTask$1$run$1");
            return unit;
        }
        // The request gets its own copy of the events, so clearing pendingEvents afterwards does
        // not empty the list that was reported. sceneCode is read as a Number and boxed as an
        // Integer for the request.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.interceptor.pendingEvents);
        ((RealtimeDecisionInterceptor) this.interceptor).report(
                new RealtimeDecisionInterceptor.NewUserEvents.NewUserEventsRequest(BoxingUtils.boxInt(((Number) ((RealtimeDecisionInterceptor) this.interceptor).sceneCode.getValue()).intValue()), arrayList));
        // Clearing happens only after report returns, so if report throws, the pending events stay
        // for a later run.
        this.interceptor.pendingEvents.clear();
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RealtimeDecisionInterceptor@7dd8.reportTask$1$run$1");
        return unit2;
    }
}
