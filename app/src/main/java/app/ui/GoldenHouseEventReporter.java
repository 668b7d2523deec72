/*
 * Runnable that reports one named event with its JSON parameters through EventTracker43, bracketed
 * by trace begin and end marks.
 */
package app.ui;

import org.json.JSONObject;

public final class GoldenHouseEventReporter implements Runnable {
    public final String eventName;
    public final JSONObject params;

    public GoldenHouseEventReporter(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GoldenHouseTrace@f41c.asyncReportEvent$1");
        try {
            EventTracker43.trackText2ImageJson(this.eventName, this.params);
        } catch (Throwable throwable) {
            // A throwable that the filter marks as ignorable is swallowed, so the end trace mark
            // still runs; any other throwable leaves run.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GoldenHouseTrace@f41c.asyncReportEvent$1");
    }
}
