/*
 * Converts player timestamp arrays into duration, segment and frame-rate figures and passes them
 * to whichever callbacks are set in the config's timingCallbacks. reportSegment records the last
 * position, and later reportFps calls pass it as the index. The FPS estimate uses a sliding window
 * of call times kept in the timestamp holder.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 播放耗时与帧率统计实现。
 */
public final class FrameRateMonitor implements PlayerTimingCallback {
    public final DanmakuConfig config;
    public final TimestampHolder7 timestampHolder;
    public int lastIndex;
    public float durationSec;

    public FrameRateMonitor(DanmakuConfig config) {
        this.config = config;
        this.timestampHolder = new TimestampHolder7();
    }

    @Override
    public final void reportDuration(long... timestamps) {
        // Ignores any array that is not exactly a start and an end, and any start of zero or less.
        if (timestamps.length != 2) {
            return;
        }
        long startTime = timestamps[0];
        long endTime = timestamps[1];
        if (startTime <= 0) {
            return;
        }
        long duration = endTime - startTime;
        // The difference is divided by 1,000,000, so 2,500,000 gives 2.5.
        float durationSecs = duration / 1000000f;
        CallbackFunction durationCallback = this.config.timingCallbacks.durationCallback;
        if (durationCallback != null) {
            ((Function1) durationCallback).invoke(durationSecs);
        }
    }

    @Override
    public final void reportSegment(int position, long... timestamps) {
        // Needs four timestamps, but only the first and fourth set the duration.
        if (timestamps.length != 4) {
            return;
        }
        long startTime = timestamps[0];
        long endTime = timestamps[3];
        long duration = endTime - startTime;
        durationSec = duration / 1000000f;
        // Stored so that the following reportFps calls report against this segment.
        lastIndex = position;
        CallbackFunction segmentCallback = this.config.timingCallbacks.segmentCallback;
        if (segmentCallback != null) {
            ((Function2) segmentCallback).invoke(position, durationSec);
        }
    }

    @Override
    public final void reportFps(long... timestamps) {
        if (timestamps.length != 2) {
            return;
        }
        long startTime = timestamps[0];
        long endTime = timestamps[1];
        long durationMs = endTime - startTime;
        float durationS = durationMs / 1000000f;
        float fps = 0.0f;
        // The window holds the uptime milliseconds of each reportFps call, not the timestamps
        // passed in.
        long currentTime = SystemClock.uptimeMillis();
        Long lastTime = ListUtils10.lastOrNull(this.timestampHolder.getTimestamps());
        // 与上一帧间隔超过 100ms 时重新开始统计
        if (lastTime != null && (currentTime - lastTime) > 100) {
            lastTime.longValue();
            this.timestampHolder.getTimestamps().clear();
        }
        this.timestampHolder.getTimestamps().addLast(currentTime);
        Long lastTimestamp = this.timestampHolder.getTimestamps().peekFirst();
        if (lastTimestamp != null) {
            float durationFromFirst = (float) (currentTime - lastTimestamp);
            // The span is measured before the oldest entry is dropped. For example, 51 calls 16 ms
            // apart give an 800 ms span and a trimmed size of 50, so fps is 50000/800 = 62.5.
            if (this.timestampHolder.getTimestamps().size() > 50) {
                this.timestampHolder.getTimestamps().removeFirst();
            }
            // The first call after a reset has a zero span, so fps stays 0.
            if (durationFromFirst > 0) {
                fps = (this.timestampHolder.getTimestamps().size() * 1000) / durationFromFirst;
            }
        }

        CallbackFunction fpsCallback = this.config.timingCallbacks.fpsCallback;
        if (fpsCallback != null) {
            ((ThreeArgCallback) fpsCallback).invoke(this.lastIndex, durationS, fps);
        }
    }

}
