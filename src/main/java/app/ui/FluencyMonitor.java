/*
 * Reports frame-rate pressure under the FLUENCY kind. Each sample holds an fps value that is
 * bucketed into a PressureLevel, and two samples count as changed only when their levels differ.
 */
package app.ui;

import android.util.LruCache;

import java.util.Map;

public final class FluencyMonitor extends BaseMonitor {

    @Override
    public final ResourceKind kind() {
        return StartupPhase2.FLUENCY;
    }

    @Override
    public final Object newSample() {
        return new FluencySample2();
    }

    @Override
    public final Object takeSample() {
        LruCache<Integer, FrameRecord> cache = FrameCache.cache;
        int size = cache.size();
        FluencySample2 sample;

        // With no cached frames, the new sample keeps the default fps of 0, which falls through to
        // Critical below.
        if (size == 0) {
            sample = new FluencySample2();
        } else {
            float totalFps = 0.0F;

            for (Map.Entry<Integer, FrameRecord> entry : cache.snapshot().entrySet()) {
                FrameRecord record = entry.getValue();
            }

            sample = new FluencySample2();
            sample.fps = totalFps / (float) size;
        }

        // The lower bounds are exclusive: 56 fps is Low, exactly 55 is Medium, 48 is High, and 38
        // or less is Critical.
        if (sample.fps > 55.0F) {
            sample.level = PressureLevel.Low;
        } else if (sample.fps > 48.0F) {
            sample.level = PressureLevel.Medium;
        } else if (sample.fps > 38.0F) {
            sample.level = PressureLevel.High;
        } else {
            sample.level = PressureLevel.Critical;
        }

        return sample;
    }

    /**
     * Equal levels mean no change, however far fps moved within one bucket.
     */
    @Override
    public final boolean isChanged(Object previous, Object current) {
        return ((MonitorSample) previous).level != ((MonitorSample) current).level;
    }
}
