/*
 * Listens to window frame metrics and, while enabled, either reports a sampled view tree at most
 * once per 16 ms or stops itself. Each frame first checks the stop rule for the current mode. If
 * the rule holds, onStop runs and the listener unregisters from the given window, or failing that
 * from the window of the activity behind viewRef. Otherwise a sample taken from
 * FrameDetectorState.rootNode goes to onReport together with the reportSlowFrames flag. Callers
 * set enabled, viewRef, reportSlowFrames and startTime directly.
 */
package app.ui;

import android.app.Activity;
import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FrameMetricsMonitor implements Window.OnFrameMetricsAvailableListener {
    /**
     * Gate for all work; while it is false, every frame callback returns at once.
     */
    public boolean enabled;

    /**
     * Held weakly so the monitor does not keep the view alive; it is used only to find a window
     * when none is passed in.
     */
    public WeakReference<View> viewRef;

    /**
     * Chooses the mode: true uses the cold-start limit, and false uses the scroll limit plus the
     * time window. The value is also passed to onReport.
     */
    public boolean reportSlowFrames;

    /**
     * Wall-clock milliseconds; only the scroll mode compares against it.
     */
    public long startTime;

    public final Function2<FrameSample, Boolean, Unit> onReport;

    public final Function0<Unit> onStop;

    /**
     * Milliseconds of the last report; zero or less means none yet, so the next frame reports at
     * once.
     */
    public long lastReportTime;

    /**
     * The frame poster becomes the report callback and the detect-task poster becomes the stop
     * callback.
     */
    public FrameMetricsMonitor(DetectTaskPoster detectTaskPoster, FramePoster framePoster) {
        this.onReport = framePoster;
        this.onStop = detectTaskPoster;
    }

    @Override // android.view.Window.OnFrameMetricsAvailableListener
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        if (!this.enabled) {
            return;
        }
        // Stop once the active limit is not positive or, for scroll detection, the time window has passed.
        if (this.reportSlowFrames
                ? 0L >= ColdStartShakeThresholds.videoDumpTimeLimitMicros
                : 0L >= ScrollShakeThresholds.videoDumpTimeLimitMicros || System.currentTimeMillis() - this.startTime >= ScrollShakeThresholds.timeWindowMillis) {
            // onStop runs before unregistering, so it runs even if the removal below fails or
            // finds no window.
            this.onStop.invoke();
            try {
                if (window != null) {
                    window.removeOnFrameMetricsAvailableListener(this);
                    return;
                }
                // Without a window, fall back to the activity hosting the remembered view; if the
                // view is gone or no activity or window is found, nothing is removed.
                WeakReference<View> weakReference = this.viewRef;
                if (weakReference != null) {
                    View view = weakReference.get();
                    if (view != null) {
                        Activity findActivity = ActivityResolver.findActivity(view.getContext());
                        if (!(findActivity == null || (window = findActivity.getWindow()) == null)) {
                            window.removeOnFrameMetricsAvailableListener(this);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } catch (Exception e) {
                return;
            }
        } else if (this.lastReportTime <= 0 || System.currentTimeMillis() - this.lastReportTime >= ((long) 16)) {
            this.lastReportTime = System.currentTimeMillis();
            Function2<FrameSample, Boolean, Unit> function2 = this.onReport;
            FrameSample frameSample = null;
            // With no root node registered, onReport receives a null sample.
            ViewNode2 viewNode2 = FrameDetectorState.rootNode;
            if (viewNode2 != null) {
                frameSample = viewNode2.sample();
            }
            function2.invoke(frameSample, Boolean.valueOf(this.reportSlowFrames));
        }
    }
}
