/*
 * Static slots for three recorded times; the last starts at -1 rather than 0.
 */
package app.ui;

public final class StartupTimestamps {
    public static long firstRecordedTime;
    public static long secondRecordedTime;
    public static long lastRecordedTime = -1L;
}
