/*
 * Captures a top tab key, activity id and total duration at construction. When call() runs, it
 * sends them as one "rd_tab_lynx_container_first_screen" event through EventTracker.trackEventAll,
 * inside a TraceLogger begin/end pair.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LynxContainerFirstScreenReporter<V> implements Callable {
    public final String $topTabKey;
    public final String $activityId;
    public final long $totalDuration;

    public LynxContainerFirstScreenReporter(String topTabKey, String activityId, long totalDuration) {
        super();
        this.$topTabKey = topTabKey;
        this.$activityId = activityId;
        this.$totalDuration = totalDuration;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("LynxTabMobUtils@a7eb.mobContainerFirstScreen$1");
        final EventParamsBuilder params = new EventParamsBuilder();
        params.putSanitized("top_tab_key", this.$topTabKey);
        params.putSanitized("activity_id", this.$activityId);
        // putLong takes the value first and the key second, the reverse of putSanitized's argument
        // order.
        params.putLong(this.$totalDuration, "total_duration");
        EventTracker.trackEventAll("rd_tab_lynx_container_first_screen", params.paramMap);
        TraceLogger.end("LynxTabMobUtils@a7eb.mobContainerFirstScreen$1");
        return Unit.INSTANCE;
    }
}
