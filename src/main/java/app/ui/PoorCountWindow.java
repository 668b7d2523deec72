/*
 * Keeps up to six recent poor scores keyed by timestamp and counts those at or after a cutoff
 * derived from settings.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.RestartLiveSetting;

import java.util.TreeMap;

public final class PoorCountWindow {
    public final TreeMap<Long, Float> timestamps = new TreeMap<>();

    public final int count() {
        long currentTime = System.currentTimeMillis();
        RestartLiveSetting restartLiveSetting = RestartLiveSetting.INSTANCE;
        // Cutoff is interval × (poorTimes + 1) before now; e.g. interval 10000 and poorTimes 3
        // subtract 40000 from the current milliseconds.
        long thresholdTime = currentTime -
                (long) (restartLiveSetting.getConfig().getGetPerformanceInterval() * (restartLiveSetting.getConfig().getPoorTimes() + 1.0f));
        return timestamps.tailMap(thresholdTime).size();
    }

    public final void record(float score, long timestamp) {
        // A repeated timestamp overwrites its earlier score; a seventh entry evicts the oldest.
        timestamps.put(timestamp, score);
        if (timestamps.size() > 6) {
            TreeMap<Long, Float> timestamps2 = timestamps;
            timestamps2.remove(timestamps2.firstKey());
        }
    }
}
