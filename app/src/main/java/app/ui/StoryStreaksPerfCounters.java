/*
 * Static duration counters shared by all callers, which StoryStreaksPerfReporter reads and zeroes
 * after it reports.
 */
package app.ui;

public final class StoryStreaksPerfCounters {
    public static long durationBottomInfo;
    public static long durationAll;
    public static long durationMiddleFire;
    public static long durationTopText;
    public static final int INITIAL_COUNT = 0;
}
