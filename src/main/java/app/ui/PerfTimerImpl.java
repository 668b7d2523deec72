/*
 * Times the span from start to finish with the uptime clock and reports it as a FIRST_DRAW event
 * to the IM performance service's duration monitor.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.service.service.IMPerformanceService;

public final class PerfTimerImpl implements DrawCallback {
    public long startTimeMillis = -1;

    @Override
    public final void start() {
        this.startTimeMillis = SystemClock.uptimeMillis();
    }

    @Override
    public final void finish() {
        long j = this.startTimeMillis;
        // A start of zero or less, including the initial -1, sends -1; otherwise it sends the
        // elapsed uptime, such as 1250 - 1000 = 250.
        if (j <= 0) {
            j = -1;
        } else {
            j = SystemClock.uptimeMillis() - j;
        }
        // If either the service or its monitor is null, nothing is reported.
        IMPerformanceService performanceService = IIMPerformanceService.get(false).getPerformanceService();
        if (performanceService != null) {
            DurationMonitor durationMonitor = performanceService.getDurationMonitor();
            if (durationMonitor != null) {
                durationMonitor.report(PerfEventType.FIRST_DRAW, new CommonShareFirstDrawEventBody(j));
            }
        }
    }
}
