/*
 * Runnable that sends a caller-supplied JSON object as the fixed "scroll_tracker" event inside a
 * trace section, with failures passed to ExceptionFilter.
 */
package app.ui;

import org.json.JSONObject;

public final class ScrollTrackReportTask implements Runnable {

    public final String eventName;

    public final JSONObject params;

    @Override
    public final void run() {
        TraceLog.begin("PerformanceActivityAssem@39b8.updateScrollTrackInfo$1$onEventTrack$1");
        try {
            EventTracker.sendJsonEvent(this.eventName, this.params);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("PerformanceActivityAssem@39b8.updateScrollTrackInfo$1$onEventTrack$1");
    }

    public ScrollTrackReportTask(JSONObject json) {
        // The event name is fixed here; only the JSON parameters come from the caller.
        this.eventName = "scroll_tracker";
        this.params = json;
    }
}
