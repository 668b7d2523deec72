/*
 * Callable that sends the captured throwable and extras to ExceptionReporter6 under the fixed
 * event name "pns_view_draw_blocked" and returns Unit. Trace markers wrap the call.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PumbaaViewDrawBlockedTask<V> implements Callable {
    public final String eventName = "pns_view_draw_blocked";

    public final Map<String, String> extras;

    public final Throwable throwable;

    /**
     * The raw map is stored as given, without copying, so later changes by the caller show up in
     * the report.
     */
    public PumbaaViewDrawBlockedTask(Throwable th, Map map) {
        this.extras = map;
        this.throwable = th;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("PumbaaTask@7275.initCustomBPEA$3$onError$1");
        // If reporting throws, call() ends without reaching TraceLogger.end.
        ExceptionReporter6.report(this.throwable, this.eventName, this.extras);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PumbaaTask@7275.initCustomBPEA$3$onError$1");
        return unit;
    }
}
