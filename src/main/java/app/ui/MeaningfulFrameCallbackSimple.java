/*
 * Choreographer frame callback that reposts itself each frame until the configured end frame, then
 * calls markEndFrame on the monitor, with no hooks around it.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMeaningfulMonitorNewStandardSettings;

// End-frame callback without extra callbacks.
// Notifies the monitor once the configured end frame is reached.
public final class MeaningfulFrameCallbackSimple implements Choreographer.FrameCallback {
    public int frameCount;
    public final MixPerformanceMonitor monitor;

    public MeaningfulFrameCallbackSimple(MixPerformanceMonitor mixPerformanceMonitor) {
        this.monitor = mixPerformanceMonitor;
        Long.valueOf(System.currentTimeMillis());
    }

    @Override
    public void doFrame(long j) {
        this.frameCount++;
        Integer num = EcMeaningfulMonitorNewStandardSettings.getConfig().endFrameFp;
        int intValue = num != null ? num.intValue() : 0;
        // Example: with endFrameFp 2, the first frame counts 1, which is not below 1, so it marks
        // at once; a null value gives 0 and also marks on the first frame.
        if (this.frameCount < intValue - 1) {
            ViewUtils5.getChoreographer().postFrameCallback(this);
            return;
        }
        this.monitor.markEndFrame();
    }
}
