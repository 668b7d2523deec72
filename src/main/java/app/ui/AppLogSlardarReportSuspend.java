/*
 * Coroutine body that sends one event whose params arrive as a string map, turning them into a
 * JSONObject before calling AppLogDualReporterUtils.reportEvent. create clones it with a new
 * continuation, invoke runs that clone at once with Unit, and invokeSuspend wraps the report in a
 * trace span without suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.analytics.AppLogDualReporter$reportAppLogToSlardar$1$1", f = "AppLogDualReporter.kt", l = {}, m = "invokeSuspend")
public final class AppLogSlardarReportSuspend extends SuspendLambda implements Function2 {
    public final String eventName;
    public final Map<String, String> params;

    public AppLogSlardarReportSuspend(String eventName, Map<String, String> params, Continuation<? super AppLogSlardarReportSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same event name and map but the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new AppLogSlardarReportSuspend(this.eventName, this.params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The coroutine argument is ignored; the clone's body runs synchronously with Unit as its
        // resumed result.
        return ((AppLogSlardarReportSuspend) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end must use the same label to pair up; an exception from reportEvent skips
        // the end call.
        TraceLogger.begin("AppLogDualReporter@e3c0.reportAppLogToSlardar$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so reporting never runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        // Touches the reporter so its scope is set up.
        ScopeHolder reporterScope = AppLogDualReporterUtils.scope;
        // A map such as {"dur": "12"} becomes a JSONObject with the same entries; a null map stays
        // null so reportEvent skips all merging.
        AppLogDualReporterUtils.reportEvent(this.eventName, this.params != null ? new JSONObject(this.params) : null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AppLogDualReporter@e3c0.reportAppLogToSlardar$1$1");
        return unit;
    }
}
