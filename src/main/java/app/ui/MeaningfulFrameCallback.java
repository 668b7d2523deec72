/*
 * Choreographer frame callback that reposts itself each frame until a configured frame count is
 * reached. It then runs the optional before-callback, reports the end frame to the monitor, and
 * runs the optional after-callback, in that order. The frame counter belongs to the instance, so
 * each instance counts from its first post.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMeaningfulMonitorNewStandardSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// End-frame callback for MixPerformanceMonitor.
// Counts frames and, once the configured end frame is reached, runs the callbacks and reports to the monitor.
public final class MeaningfulFrameCallback implements Choreographer.FrameCallback {
    public int frameCount;
    public final Function0<Unit> beforeCallback;
    public final MixPerformanceMonitor monitor;
    public final Function0<Unit> afterCallback;

    public MeaningfulFrameCallback(MixPerformanceMonitor mixPerformanceMonitor, Function0<Unit> function0, Function0<Unit> function02) {
        this.beforeCallback = function0;
        this.monitor = mixPerformanceMonitor;
        this.afterCallback = function02;
        Long.valueOf(System.currentTimeMillis());
    }

    @Override
    public void doFrame(long j) {
        this.frameCount++;
        Integer num = EcMeaningfulMonitorNewStandardSettings.getConfig().endFrameFp;
        int intValue = num != null ? num.intValue() : 0;
        // Example: with endFrameFp 3, the first frame counts 1, which is below 2, so it reposts;
        // the second frame counts 2 and finishes. A null value gives 0 and finishes on the first
        // frame.
        if (this.frameCount < intValue - 1) {
            ViewUtils5.getChoreographer().postFrameCallback(this);
            return;
        }
        Function0<Unit> function0 = this.beforeCallback;
        if (function0 != null) {
            function0.invoke();
        }
        this.monitor.reportEndFrame();
        Function0<Unit> function02 = this.afterCallback;
        if (function02 != null) {
            function02.invoke();
        }
    }
}
