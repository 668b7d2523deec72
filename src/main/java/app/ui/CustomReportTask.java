/*
 * Sends one custom report event as a Runnable. run wraps report in begin and end trace markers and
 * swallows only throwables that ExceptionFilter says are handled. report builds the event with a
 * fixed business tag and level 0, attaching the event name and extra JSON, and hands it to
 * AppLogHolder under reportKey.
 */
package app.ui;

import org.json.JSONObject;

public final class CustomReportTask implements Runnable {
    public final String reportKey;
    public final String reportName;
    public final String eventName;
    public final JSONObject extra;

    public CustomReportTask(final String reportKey, final String reportName, final String eventName, final JSONObject extra) {
        this.reportKey = reportKey;
        this.reportName = reportName;
        this.eventName = eventName;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MonitorUtils@f119.innerReportCustom$1");
        try {
            report();
        } catch (Throwable error) {
            if (!ExceptionFilter.isHandled(error)) {
                // Throwables that ExceptionFilter does not treat as handled escape run.
                throw error;
            }
        }
        TraceLogger.end("MonitorUtils@f119.innerReportCustom$1");
    }

    public final void report() {
        // A null key becomes an empty string; name, event name and extra are passed as given.
        String safeKey = reportKey == null ? "" : reportKey;
        NativeInfoBuilder builder = new NativeInfoBuilder(reportName);
        builder.bizTag = "tiktok_hybrid_default";
        builder.eventName = eventName;
        builder.data = extra;
        builder.setLevel(0);
        CustomEventData data = builder.build();
        AppLogHolder.report(safeKey, data);
    }
}
