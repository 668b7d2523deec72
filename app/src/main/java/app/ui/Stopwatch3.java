/*
 * Times spans on the monotonic elapsedRealtime clock, using startTime 0 to mean stopped.
 * getElapsed returns the running span, or the last stored one.
 */
package app.ui;

import android.os.SystemClock;

public final class Stopwatch3 {

    public long accumulatedTime;
    public long startTime;

    public final long getElapsed() {
        if (startTime > 0L) {
            return SystemClock.elapsedRealtime() - startTime;
        }
        return accumulatedTime;
    }

    public final void start() {
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public final void stop() {
        if (startTime > 0L) {
            // Overwrites rather than adds, so only the latest run is kept.
            accumulatedTime = SystemClock.elapsedRealtime() - startTime;
            startTime = 0L;
        }
    }
}
