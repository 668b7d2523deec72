/*
 * Runnable that sends one event with JSON parameters through EventTracker inside a named trace
 * section. Any failure goes to ExceptionFilter, which decides whether it is dropped or rethrown.
 */
package app.ui;

import org.json.JSONObject;

public final class AsyncEventReportTask implements Runnable {

    public final String eventName;

    public final JSONObject params;

    private void reportEvent() {
        TraceLog.begin("FeedModifyMob@46ac.asyncReportEvent$1");
        try {
            EventTracker.sendJsonEvent(this.eventName, this.params);
        } catch (Throwable throwable) {
            // When the filter rejects the throwable it propagates, and TraceLog.end below is not
            // reached.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("FeedModifyMob@46ac.asyncReportEvent$1");
    }

    @Override
    public final void run() {
        reportEvent();
    }

    public AsyncEventReportTask(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }
}
