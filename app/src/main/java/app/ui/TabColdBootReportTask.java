/*
 * Runnable that sends stored JSON parameters as the "tab_framework_perf_launch" event inside a
 * trace section. ExceptionFilter decides whether a failure is dropped or rethrown.
 */
package app.ui;

import org.json.JSONObject;

public final class TabColdBootReportTask implements Runnable {

    public final JSONObject params;

    @Override
    public final void run() {
        TraceLog.begin("TabPerfMonitor@66ce.reportTabColdBoot$4");
        try {
            EventTracker.sendJsonEvent("tab_framework_perf_launch", this.params);
        } catch (Throwable throwable) {
            // A rejected throwable propagates, and TraceLog.end is then not reached.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("TabPerfMonitor@66ce.reportTabColdBoot$4");
    }

    public TabColdBootReportTask(JSONObject params) {
        this.params = params;
    }
}
