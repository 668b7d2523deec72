/*
 * Reports the start of a Lynx container load: when call() runs, the captured tab key and activity
 * id are put into an EventParamsBuilder and sent as "rd_tab_lynx_container_load_start".
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LynxContainerLoadStartReporter<V> implements Callable {
    public final String $topTabKey;
    public final String $activityId;

    public LynxContainerLoadStartReporter(String topTabKey, String activityId) {
        super();
        this.$topTabKey = topTabKey;
        this.$activityId = activityId;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("LynxTabMobUtils@a7eb.mobContainerLoadStart$1");
        final EventParamsBuilder params = new EventParamsBuilder();
        params.putSanitized("top_tab_key", this.$topTabKey);
        params.putSanitized("activity_id", this.$activityId);
        // Only the builder's paramMap is handed on; the builder itself is dropped after the call.
        EventTracker.trackEventAll("rd_tab_lynx_container_load_start", params.paramMap);
        TraceLogger.end("LynxTabMobUtils@a7eb.mobContainerLoadStart$1");
        return Unit.INSTANCE;
    }
}
