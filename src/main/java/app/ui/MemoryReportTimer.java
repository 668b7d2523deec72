/*
 * Schedules memory reports on the reporter thread while enabled is true; each ScheduledReportTask
 * updates totalElapsed and reportCount, calls onReport, then calls scheduleNextReport again, so
 * every report arms the next.
 */
package app.ui;

import com.zenlafen.tasm.eventreport.LynxEventReporter;

import kotlin.Unit;

public final class MemoryReportTimer {
    public static final LazyValue<Long> reportIntervalSec = LazyFactory.create(new MemoryReportIntervalProvider());

    public final Function3<Long, Integer, Long, Unit> onReport;

    public volatile boolean enabled;

    public long totalElapsed;

    public int reportCount;

    public MemoryReportTimer(Function3<Long, Integer, Long, Unit> onReport) {
        this.onReport = onReport;
    }

    public final void scheduleNextReport() {
        if (!enabled) return;
        LongRef elapsedSec = new LongRef();
        // The delay grows with each report and is capped at 7200 seconds.
        elapsedSec.element = (reportCount + 1) * reportIntervalSec.getValue().longValue();
        if (elapsedSec.element > 7200L) {
            elapsedSec.element = 7200L;
        }
        // With a 60 s interval and reportCount 2, the delay is 180 s, posted as 180000 ms.
        LynxEventReporter.delayRunOnReportThread(new ScheduledReportTask(this, elapsedSec), elapsedSec.element * 1000);
    }
}
