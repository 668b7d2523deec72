/*
 * Holds the pre-check status shared with PerfReportTask and posts report tasks to the main thread.
 * Both report methods turn their booleans into 0/1 ints and pass them to a task object, so the
 * event work happens later on the main thread.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FollowingPreloadReporter {
    public static final AtomicBoolean checking;
    public static String preCheckStatus;

    static {
        checking = new AtomicBoolean(false);
        // Stays "no_check" until FollowingLaunchHandler records a check result.
        FollowingPreloadReporter.preCheckStatus = "no_check";
    }

    /**
     * The argument order differs from the task's constructor: hit becomes hitCache, and valid
     * becomes skip.
     */
    public static void reportHitResult(int awemeType, String reason, boolean hit, boolean valid, boolean fromPreload, boolean pushLanding) {
        int hitInt = hit ? 1 : 0;
        int fromPreloadInt = fromPreload ? 1 : 0;
        int validInt = valid ? 1 : 0;
        PerfReportTask task = new PerfReportTask(hitInt, validInt, fromPreloadInt, awemeType, pushLanding ? 1 : 0, reason);
        MainThreadPoster5.post(task);
    }

    public static void reportPreloadEvent(String status, String reason, boolean statusIsReady, boolean needWait) {
        int statusInt = statusIsReady ? 1 : 0;
        int waitInt = needWait ? 1 : 0;
        PreloadEventTask task = new PreloadEventTask(statusInt, waitInt, status, reason, statusIsReady);
        MainThreadPoster5.post(task);
    }
}
