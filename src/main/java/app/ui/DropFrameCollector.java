/*
 * Adds each frame duration to the drop-frame monitor's shared frameSnapshot counters. The
 * lifecycle callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask;

public final class DropFrameCollector implements FrameMonitorListener {
    // Buckets each frame's duration into one of four jank levels and sums all durations
    @Override
    public final void onFrame(long frameDuration) {
        // Thresholds are checked from the highest down, so each frame counts in at most one level.
        // For example, 300 fails 400 and passes 224, so it adds 300 to jankTime and increments
        // level 3. A frame of 40 matches no level.
        if (frameDuration >= 400) {
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankTime += frameDuration;
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankCountLevel4++;
        } else if (frameDuration >= 224) {
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankTime += frameDuration;
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankCountLevel3++;
        } else if (frameDuration >= 112) {
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankTime += frameDuration;
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankCountLevel2++;
        } else if (frameDuration >= 48) {
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankTime += frameDuration;
            DiagnosisDropFrameMonitorTask.frameSnapshot.jankCountLevel1++;
        }
        // Runs for every frame, janky or not, so a 40 frame still adds 40 to the total time.
        DiagnosisDropFrameMonitorTask.frameSnapshot.totalFrameTime += frameDuration;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
