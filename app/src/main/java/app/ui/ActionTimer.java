/*
 * Records the longest gap in milliseconds between successive tick calls; ticks at 1000 and 1300
 * leave maxInterval at 300.
 */
package app.ui;

public final class ActionTimer {
    public static long lastTime = 0L;
    public static long maxInterval = 0L;

    public static void tick() {
        long now = System.currentTimeMillis();
        // A zero lastTime means no earlier tick, so the first call only records the time and
        // measures no interval.
        if (lastTime != 0L) {
            long interval = now - lastTime;
            maxInterval = Math.max(interval, maxInterval);
        }
        lastTime = System.currentTimeMillis();
    }
}
