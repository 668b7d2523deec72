/*
 * Computes whole seconds elapsed since a stored wall-clock start, returning 0 when the start is
 * unset or not yet passed.
 */
package app.ui;

public final class ElapsedTimer {
    public long startTimeMillis;

    public static long elapsedSeconds(ElapsedTimer timer) {
        long currentTimeMs = System.currentTimeMillis();
        long startTime = timer.startTimeMillis;
        long currentTimeSec = (currentTimeMs - startTime) / 1000L;
        if (startTime > 0L) {
            if (currentTimeSec > 0L) return currentTimeSec;
        }
        return 0L;
    }
}
