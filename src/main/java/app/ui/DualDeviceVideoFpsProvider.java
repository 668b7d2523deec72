/*
 * Supplies frame rates for the dual-device video widget through RenderMetrics. The min and average
 * calls register this provider's single CameraStatsReport as the live core's status listener on
 * every call, then return its source fps and deliver fps. The max call returns the frame rate of
 * the live core's camera size.
 */
package app.ui;

import com.bytedance.android.livesdk.dualdevice.DualDeviceVideoWidget;

public final class DualDeviceVideoFpsProvider implements RenderMetrics {

    public final DualDeviceVideoWidget widget;
    public final CameraStatsReport sourceStats;

    public DualDeviceVideoFpsProvider(DualDeviceVideoWidget outer) {
        this.widget = outer;
        this.sourceStats = new CameraStatsReport();
    }

    @Override
    public double getMinRenderTime() {
        LiveCore present;
        EarMonitorHost target = this.widget.earMonitorHost;
        // With no ear-monitor host or live core, nothing is registered, but the report is read
        // anyway.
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
            // A null camera size, like an absent host or live core, ends at the 0.0 return.
            CameraSize camera = present.getCameraSize();
            if (camera != null) {
                return camera.getFrameRate();
            }
        }

        return 0.0;
    }
}
