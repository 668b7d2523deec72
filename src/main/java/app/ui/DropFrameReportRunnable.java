/*
 * Runs one drop-frame report for the current scene name, with an empty second argument, between
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask;

public final class DropFrameReportRunnable implements Runnable {
    public static final DropFrameReportRunnable INSTANCE = new DropFrameReportRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("DiagnosisDropFrameMonitorTask@bc0a.reportRunnable$2$1");
        try {
            DiagnosisDropFrameMonitorTask.INSTANCE.report(DiagnosisSceneProvider.getSceneName(), "");
        } catch (Throwable th) {
            // Errors that ExceptionFilter chooses to swallow are dropped, so the trace end still
            // runs. Other errors propagate and skip the end marker.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("DiagnosisDropFrameMonitorTask@bc0a.reportRunnable$2$1");
    }
}
