/*
 * Holds the result of a Lynx container load: tab key, activity id, code, message and total
 * duration. When call() runs, it reports them as a single "rd_tab_lynx_container_load_result"
 * event. Being a Callable, it leaves the choice of thread or executor for the report to the
 * caller.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LynxContainerLoadResultReporter<V> implements Callable {
    public final String $topTabKey;
    public final String $activityId;
    public final String $code;
    public final String $msg;
    public final long $totalDuration;

    public LynxContainerLoadResultReporter(String topTabKey, String activityId, String code, String msg, long totalDuration) {
        super();
        this.$topTabKey = topTabKey;
        this.$activityId = activityId;
        this.$code = code;
        this.$msg = msg;
        this.$totalDuration = totalDuration;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("LynxTabMobUtils@a7eb.mobContainerLoadResult$1");
        final EventParamsBuilder params = new EventParamsBuilder();
        params.putSanitized("top_tab_key", this.$topTabKey);
        params.putSanitized("activity_id", this.$activityId);
        params.putSanitized("code", this.$code);
        params.putSanitized("msg", this.$msg);
        // As in the other reporters, the duration is passed value first and key second.
        params.putLong(this.$totalDuration, "total_duration");
        EventTracker.trackEventAll("rd_tab_lynx_container_load_result", params.paramMap);
        TraceLogger.end("LynxTabMobUtils@a7eb.mobContainerLoadResult$1");
        // Returns Unit.INSTANCE because Callable needs a return value; the result carries no data.
        return Unit.INSTANCE;
    }
}
