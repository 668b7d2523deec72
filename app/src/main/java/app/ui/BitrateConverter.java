/*
 * Converts megabits per second to bytes per second using 1024 steps, so 8 Mbps gives 1,048,576.
 */
package app.ui;

public final class BitrateConverter {
    public static final int defaultValue = 0;

    public static long mbpsToBytesPerSecond(float mbps) {
        return (long) (((mbps * 1024.0f) * 1024.0f) / 8.0f);
    }
}
