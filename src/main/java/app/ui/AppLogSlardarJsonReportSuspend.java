/*
 * Coroutine body that sends one event with JSONObject params through
 * AppLogDualReporterUtils.reportEvent. create clones it with a new continuation, invoke runs that
 * clone at once with Unit, and invokeSuspend wraps the report in a trace span; nothing in the body
 * suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.analytics.AppLogDualReporter$reportAppLogToSlardar$3$1", f = "AppLogDualReporter.kt", l = {}, m = "invokeSuspend")
public final class AppLogSlardarJsonReportSuspend extends SuspendLambda implements Function2 {
    public final String eventName;
    public final JSONObject params;

    // Continuation sits between the two captured values here, unlike the map-based variant, so
    // arguments must be passed in this order.
    public AppLogSlardarJsonReportSuspend(String eventName, Continuation continuation, JSONObject params) {
        super(2, continuation);
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same event name and params but the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new AppLogSlardarJsonReportSuspend(this.eventName, continuation, this.params);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The coroutine argument is ignored; the clone's body runs synchronously with Unit as its
        // resumed result.
        return ((AppLogSlardarJsonReportSuspend) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end must use the same label to pair up; an exception from reportEvent skips
        // the end call.
        TraceLogger.begin("AppLogDualReporter@e3c0.reportAppLogToSlardar$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so reporting never runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        // Touches the reporter so its scope is set up.
        ScopeHolder reporterScope = AppLogDualReporterUtils.scope;
        // params go through as they are; null yields an event with no merged fields.
        AppLogDualReporterUtils.reportEvent(this.eventName, this.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AppLogDualReporter@e3c0.reportAppLogToSlardar$3$1");
        return unit;
    }
}
