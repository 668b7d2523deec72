/*
 * Reports frame rates for an RTC video widget through the RenderMetrics methods. The min and
 * average methods first register a CameraStatsReport, created once per provider, as the live
 * core's status listener. They then return that report's video source fps and deliver fps. The max
 * method asks the live core for its camera size and returns that size's frame rate.
 */
package app.ui;

import com.bytedance.android.livesdk.dualdevice.DualDeviceRtcVideoWidget;

public final class DualDeviceRtcFpsProvider implements RenderMetrics {

    public final DualDeviceRtcVideoWidget widget;
    public final CameraStatsReport sourceStats;

    public DualDeviceRtcFpsProvider(DualDeviceRtcVideoWidget outer) {
        this.widget = outer;
        this.sourceStats = new CameraStatsReport();
    }

    @Override
    public double getMinRenderTime() {
        LiveCore present;
        EarMonitorHost target = this.widget.earMonitorHost;
        // Registration is skipped when the widget has no ear-monitor host or that host has no live
        // core. The report is still read in that case.
        if (target != null && (present = target.liveCore) != null) {
            present.setStatusListener(this.sourceStats);
        }

        return sourceStats.getVideoSourceFps();
    }

    @Override
    public double getAverageRenderTime() {
        LiveCore present;
        EarMonitorHost target = this.widget.earMonitorHost;
        if (target != null && (present = target.liveCore) != null) {
            present.setStatusListener(this.sourceStats);
        }

        return sourceStats.getVideoSourceDeliverFps();
    }

    @Override
    public double getMaxRenderTime() {
        LiveCoreImpl present;
        EarMonitorHost target = this.widget.earMonitorHost;
        if (target != null && (present = target.liveCore) != null) {
            // Returns 0.0 below when the host or live core is absent, or when getCameraSize
            // returns null.
            CameraSize camera = present.getCameraSize();
            if (camera != null) {
                return camera.getFrameRate();
            }
        }

        return 0.0;
    }
}
