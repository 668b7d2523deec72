/*
 * Coroutine body that logs the rd_ec_search_blankpage_trace event with a captured parameter map.
 * invoke builds a new instance for the given continuation and runs it at once with Unit. There is
 * no suspension point, so the event is logged within that single call, which returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

/**
 * Suspend lambda that logs an EC search blank-page trace event
 * with given parameters. Part of the EcSearchBlankPageTraceEventMonitor
 * event monitoring pipeline.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.middle.EcSearchBlankPageTraceEventMonitor$onEvent$1", f = "EcSearchMiddlePrefMonitor.kt", l = {}, m = "invokeSuspend")
public final class EcSearchBlankPageEventLambda extends SuspendLambdaBase implements Function2 {

    // Passed unchanged to the logger. Every copy made in create holds the same map reference.
    public final Map<String, Object> params;

    public EcSearchBlankPageEventLambda(Map<String, Object> params, CoroutineContinuation<? super EcSearchBlankPageEventLambda> completion) {
        super(2, completion);
        this.params = params;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // The receiver argument is not used. Each call produces a separate lambda over the same
        // parameters.
        EcSearchBlankPageEventLambda lambda = new EcSearchBlankPageEventLambda(this.params, (CoroutineContinuation) completion);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result = ((SuspendBlock) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcSearchBlankPageTraceEventMonitor@6e18.onEvent$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume result is rethrown here, so no event is logged in that case.
        ResultUtils.throwOnFailure(result);

        JsonEventParams.logEvent("rd_ec_search_blankpage_trace", this.params);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcSearchBlankPageTraceEventMonitor@6e18.onEvent$1");
        return unit;
    }
}
