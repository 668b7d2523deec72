/*
 * Runs a heap check each time the garbage collector finalizes an instance. While the fragment has
 * an activity and is neither detached nor being removed, it reads mem_java_used and mem_java_max
 * from PreviewSessionManager.values, and above a 75% ratio it reports a LIVE_PLAY memory event
 * through CoverStatsReporter.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

import java.lang.ref.WeakReference;

public final class MemoryPressureWatcher2 {
    public final LiveRoomFragment fragment;

    public MemoryPressureWatcher2(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        if (this.fragment.getActivity() != null) {
            if (!(this.fragment.isDetached() || this.fragment.isRemoving())) {
                PreviewSessionManager.INSTANCE.getClass();
                Long memJavaMax = (Long) PreviewSessionManager.values.get("mem_java_max");
                Long memJavaUsed = (Long) PreviewSessionManager.values.get("mem_java_used");
                // Missing values or a max of zero or less skip both the report and the re-arm, so
                // the chain of checks ends there. Example: 800 used of a 1000 max gives 0.8, which
                // is above 0.75, so a report is sent.
                if (!(memJavaMax == null || memJavaUsed == null || memJavaMax.longValue() <= 0)) {
                    if (((float) memJavaUsed.longValue()) / ((float) memJavaMax.longValue()) > 0.75f) {
                        this.fragment.issueReporter.getClass();
                        MemoryEventBuilder memoryEvent = new MemoryEventBuilder();
                        memoryEvent.type = ReportType2.LIVE_PLAY;
                        MemoryEvent report = new MemoryEvent(memoryEvent);
                        CoverStatsReporter.INSTANCE.report(report);
                    }
                    // Re-arms the check for the next garbage collection.
                    new WeakReference(new MemoryPressureWatcher2(this.fragment));
                }
            }
        }
    }
}
