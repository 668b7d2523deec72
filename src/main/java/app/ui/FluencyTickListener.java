/*
 * Per-frame callback that turns each frame's duration into a ratio and records it into the
 * monitor's per-second bucket ring. It skips frames from activities the monitor is not tracking
 * and ignores ticks while the monitor is not running. All mutable state lives in the FrameWindow
 * returned by monitor.getStats().
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.performance.PerfFluencyOptimizeSetting;

/**
 * 流畅度帧回调监听器，把每一帧的耗时归入帧桶统计。
 *
 * @see LiveFpsMonitor 流畅度监控主类
 */
public final class FluencyTickListener implements FrameListener7 {
    public final LiveFpsMonitor monitor;

    public FluencyTickListener(LiveFpsMonitor liveFpsMonitor) {
        this.monitor = liveFpsMonitor;
    }

    @Override
    public final void onTick(long duration, String activityName) {
        if (!this.monitor.activityNames.contains(activityName)) {
            return;
        }
        if (this.monitor.running) {
            FrameWindow pr = this.monitor.getStats();
            long now = SystemClock.elapsedRealtime();
            long second = now / 1000;
            // Both sides are truncated to int before the division. For example, with a duration of
            // 40 and fallback*100 truncating to 16, the ratio is 2.
            int ratio = ((int) duration / ((int) (pr.fallback * 100)));
            // 进入新的一秒时环形游标前移（60 格）
            if (second > pr.lastSecond) {
                // Advances once on any tick that enters a later second, however many seconds have
                // passed, and wraps from 59 to 0.
                pr.cursor = (pr.cursor + 1) % 60;
            }
            FrameBucket[] frameBucketArr = pr.buckets;
            int i = pr.maxRatio;
            // The main buckets get the ratio capped at maxRatio, while the lazy buckets below get
            // it uncapped.
            pr.record(frameBucketArr, second, ratio <= i ? ratio : i);
            if (PerfFluencyOptimizeSetting.INSTANCE.getEnable()) {
                pr.record((FrameBucket[]) pr.lazyBuckets.getValue(), second, ratio);
            }
            // Updated only after recording, so the check above compares against the previous
            // tick's second.
            pr.lastSecond = second;
        }
    }
}
