/*
 * Runnable singleton that reports the live merge entrance exposure event. The report is wrapped in
 * begin/end trace markers.
 */
package app.ui;

import java.util.HashMap;

public final class LiveIconEntranceTask implements Runnable {

    public static final LiveIconEntranceTask INSTANCE = new LiveIconEntranceTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveIconGenerator@b777.onLiveIconEntranceEnable$1");

        try {
            boolean enabled = EventReporter8.enabled;

            // The payload always carries the same two fixed entries, naming the homepage hot feed
            // as the source and live as the platform.
            HashMap payload = new HashMap<>();
            payload.put("enter_from_merge", "homepage_hot");
            payload.put("_param_live_platform", "live");

            EventTracker43.trackEventAll("livesdk_live_merge_show", payload);

        } catch (Throwable t) {
            // Errors that ExceptionFilter reports as handled are dropped. Any other error is
            // rethrown, and then the end trace marker below is not reached.
            boolean filtered = ExceptionFilter.isHandled(t);
            if (!filtered) {
                throw t;
            }
        }

        TraceLogger.end("LiveIconGenerator@b777.onLiveIconEntranceEnable$1");
    }
}
