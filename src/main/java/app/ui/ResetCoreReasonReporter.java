/*
 * Reports a cold-boot core reset reason as a metric keyed by that reason with value 1 under
 * cold_boot_reset_core_reason_name. It then clears the tracker's asyncEnabled flag, all within a
 * trace section.
 */
package app.ui;

import org.json.JSONObject;

public final class ResetCoreReasonReporter implements Runnable {
    public final String resetReason;
    public final ColdBootTracker taskLogger;

    public ResetCoreReasonReporter(String str, ColdBootTracker tracker) {
        this.resetReason = str;
        this.taskLogger = tracker;
    }

    @Override
    public void run() {
        TraceSection.begin("ColdBootTaskLogger@5929.reportResetCoreReason$1");
        try {
            JSONObject payload = new JSONObject();
            JSONObject metric = new JSONObject();
            metric.put(resetReason, 1);
            payload.put("metric", metric);
            EventLogger9.log("cold_boot_reset_core_reason_name", null, payload);
        } catch (Throwable e) {
            // Ignore
        }
        // The flag is cleared even when logging failed, because logging errors are swallowed
        // above.
        try {
            taskLogger.asyncEnabled = false;
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("ColdBootTaskLogger@5929.reportResetCoreReason$1");
    }
}
