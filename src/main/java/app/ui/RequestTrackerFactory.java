/*
 * Creates a FetchReport2 for only a sample of fetches and returns null for the rest, so callers
 * must handle null. A draw from 0 to 999 that falls below the MonitorSampling rate gets a report;
 * a rate of 10 samples about 1% of fetches.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function2;

public final class RequestTrackerFactory {
    public static FetchReport2 create(int triggerType, long startUptime, boolean isForeground, boolean isFirstLaunch, Function2 callback) {
        if (RandomSource.Default.nextInt(0, 1000) < ((Number) MonitorSampling.rate.getValue()).intValue()) {
            return new FetchReport2(startUptime, SystemClock.elapsedRealtimeNanos() / 1000, triggerType, isForeground, callback, isFirstLaunch);
        }
        return null;
    }
}
