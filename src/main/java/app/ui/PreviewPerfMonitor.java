/*
 * Stops the GPU graphics monitor for live previews, but only when the old GPU usage option is
 * enabled and monitoring is on. The LiveFixGpuGetANRExp setting picks the stop path: a no-lock
 * stop on the calling thread, a StopGraphicsMonitorTask posted to the monitor HandlerThread, or
 * plain isStart and stop calls on the calling thread.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LiveFixGpuGetANRExp;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.graphics.GraphicsMonitor;

import java.security.SecureRandom;

public final class PreviewPerfMonitor {
    public static volatile boolean isMonitoring;
    public static volatile boolean isStarted;
    public static final PreviewPerfMonitor INSTANCE = new PreviewPerfMonitor();
    public static final SecureRandom random = new SecureRandom();
    public static PageEvent runner = PageEventNone.INSTANCE;

    public static void stopMonitor() {
        if (!PerformanceConfigHolder.getConfig().enableGpuUsageOld) {
            return;
        }

        if (!isMonitoring) {
            return;
        }

        // The flag is cleared before stopping, so even if the stop below throws, isMonitoring
        // stays false and later calls return early.
        isMonitoring = false;

        try {
            if (LiveFixGpuGetANRExp.isSync()) {
                if (GraphicsMonitor.isStartNoLock()) {
                    GraphicsMonitor.stopNoLock();
                    Logger26.logInfo("LivePreviewPerfMonitor", "stopGraphicsMonitor");
                }
            } else if (LiveFixGpuGetANRExp.isASync()) {
                final HandlerThread thread = AnchorState2.INSTANCE.getMonitorThread();
                final BPEAHandler hThis = new BPEAHandler(thread.getLooper());
                final StopGraphicsMonitorTask task = StopGraphicsMonitorTask.INSTANCE;

                ViewUtils5.postRunnable(hThis, task);
            } else {
                if (GraphicsMonitor.isStart()) {
                    GraphicsMonitor.stop();
                    Logger26.logInfo("LivePreviewPerfMonitor", "stopGraphicsMonitor");
                }
            }
        } catch (Throwable e) {
            Logger26.logError(e);
        }
    }
}
