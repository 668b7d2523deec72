/*
 * On the frame it is posted for, reports a feed event and moves the trace session to the
 * main-frame priority and stage with zeroed task times. It then passes two keys to
 * AbInitMonitor.record, marks one frame, and passes two keys to AbInitMonitor.start.
 */
package app.ui;

import android.os.SystemClock;
import android.view.Choreographer;

// Frame callback that marks the start of the main measure phase during cold boot.
public final class ColdBootFrameCallback implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long frameTimeNanos) {
        FeedTotalTrigger.reportFeedEvent("cold_boot_start_to_measure");
        TraceSession.get();
        SystemClock.uptimeMillis();
        TraceSession.get().updatePriority(PageStage.MAIN_FRAME);

        // Set the main-frame stage and reset its timestamps.
        TraceSession traceSession = TraceSession.get();
        StageType stage = StageType.MAIN_FRAME;
        if (stage != null) {
            // The stage and both timestamps are replaced together, so no time from the previous
            // stage carries over.
            traceSession.loggedPriority = stage;
            traceSession.taskStartTime = 0L;
            traceSession.lastEndTime = 0L;
        }

        AbInitMonitor.record("cold_boot_start_to_measure", true);
        AbInitMonitor.record("cold_boot_main_resume_to_measure", true);
        FrameMarker.markFrame("cold_boot_main_resume_to_measure");
        AbInitMonitor.start("cold_boot_main_measure_duration", true);
        AbInitMonitor.start("measure_begin_to_fragment_create", true);
        TraceSession.get();
    }
}
