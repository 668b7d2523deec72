/*
 * Measures the time from start to stop in uptime milliseconds and reports it as the share panel
 * first-frame duration.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

public final class DurationTimer implements DrawCallback {
    public long startTime = -1;

    @Override
    public final void start() {
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public final void stop() {
        // Reports -1 when start was never called, because startTime keeps its initial -1; for
        // example, start at 1000 and stop at 1250 reports 250.
        long j = this.startTime > 0 ? SystemClock.uptimeMillis() - this.startTime : -1;
        DurationPerfMon.INSTANCE.report(DurationPerfKey.FIRST_FRAME, new SharePanelFirstFrameEventBody(j));
    }
}
