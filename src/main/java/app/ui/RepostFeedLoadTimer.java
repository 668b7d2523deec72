/*
 * Holds static timestamps for the stages of loading the repost feed and reports the durations
 * between them once per tracking session. Other code fills in the timestamps and raises the
 * tracking flag. reportLoadTime clears the flag first, so any later call returns at once until
 * tracking is raised again. It then derives the durations using the formula that the result code
 * selects.
 */
package app.ui;

import kotlin.Pair;

public final class RepostFeedLoadTimer {
    /**
     * -1 marks an unset timestamp; only the result-3 branch checks for it before subtracting.
     */
    public static long touchDownTime = -1;
    public static long networkStartTime = -1;
    public static long loadStartTime = -1;
    public static long networkEndTime = -1;
    public static long renderEndTime = -1;
    /**
     * Marked volatile so a flag raised on one thread is seen by reportLoadTime on another.
     */
    public static volatile boolean tracking;

    /**
     * The result code selects the formula: 0 measures through to the current time, 1 and 2 stop at
     * render end, 3 guards against unset timestamps, and any other code reports every duration as
     * -1.
     */
    public static final void reportLoadTime(int i) {
        long durationTouchDown;
        long durationBeforeNetwork;
        long durationNetwork;
        long durationAfterNetwork;
        long duration;
        if (!tracking) {
            return;
        }
        tracking = false;
        // Example for result 0: loadStart 1000, networkEnd 1300, renderEnd 1500 and now 1600 give
        // before_network 300, network 200, after_network 100 and duration 600.
        if (i == 0) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            durationTouchDown = networkStartTime - touchDownTime;
            long networkEnd = networkEndTime;
            long loadStart = loadStartTime;
            durationBeforeNetwork = networkEnd - loadStart;
            long renderEnd = renderEndTime;
            durationNetwork = renderEnd - networkEnd;
            durationAfterNetwork = jCurrentTimeMillis - renderEnd;
            duration = jCurrentTimeMillis - loadStart;
        } else if (i == 1 || i == 2) {
            durationTouchDown = networkStartTime - touchDownTime;
            long networkEnd = networkEndTime;
            durationBeforeNetwork = networkEnd - loadStartTime;
            durationNetwork = renderEndTime - networkEnd;
            durationAfterNetwork = -1L;
            duration = -1L;
        } else if (i == 3) {
            durationTouchDown = networkStartTime - touchDownTime;
            long networkEnd = networkEndTime;
            durationBeforeNetwork = networkEnd != -1L ? networkEnd - loadStartTime : -1L;
            long renderEnd = renderEndTime;
            durationNetwork = renderEnd == -1L ? -1L : renderEnd - networkEnd;
            durationAfterNetwork = -1L;
            duration = -1L;
        } else {
            durationTouchDown = -1L;
            durationBeforeNetwork = -1L;
            durationNetwork = -1L;
            durationAfterNetwork = -1L;
            duration = -1L;
        }
        // Each pair holds the value first and its field name second, with the result code sent
        // under "result".
        EventReporter.report("repost_feed_load_time", new Pair[]{
                new Pair<>(Integer.valueOf(i), "result"),
                new Pair<>(Long.valueOf(durationTouchDown), "duration_touch_down"),
                new Pair<>(Long.valueOf(durationBeforeNetwork), "duration_before_network"),
                new Pair<>(Long.valueOf(durationNetwork), "duration_network"),
                new Pair<>(Long.valueOf(durationAfterNetwork), "duration_after_network"),
                new Pair<>(Long.valueOf(duration), "duration")});
    }
}
