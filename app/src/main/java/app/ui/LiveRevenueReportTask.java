/*
 * Runnable that reports one "live_revenue_event" with a single integer parameter whose key is the
 * captured event name. Trace begin and end markers with the same label wrap the report.
 */
package app.ui;

public final class LiveRevenueReportTask implements Runnable {

    public final String eventName;

    public final int value;

    @Override
    public final void run() {
        String eventName = this.eventName;
        int value = this.value;
        TraceLogger.begin("LiveFeedManager@5524.report$1L");
        EventParamsBuilder builder = new EventParamsBuilder();
        // putInt takes the value first and the key second, so eventName is used as the key here.
        builder.putInt(value, eventName);
        EventTracker43.trackEventAll("live_revenue_event", builder.params);
        TraceLogger.end("LiveFeedManager@5524.report$1L");
    }

    public LiveRevenueReportTask(String eventName, int value) {
        this.eventName = eventName;
        this.value = value;
    }
}
