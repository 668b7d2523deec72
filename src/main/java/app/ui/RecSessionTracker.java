/*
 * Keeps one static page-load tracker; each call to start replaces it with a new tracker timed from
 * the current moment, using the given callback and tag.
 */
package app.ui;

/**
 * Rec session tracker.
 */
public final class RecSessionTracker {

    public static PageLoadTracker2 tracker;

    public static final RecSessionTracker INSTANCE = new RecSessionTracker();

    public static void start(OtherProfileInfoCallback callback, String tag) {
        TimeRecorder recorder = new TimeRecorder(System.currentTimeMillis(), false, false, 1019);
        tracker = new PageLoadTracker2(recorder, tag, callback);
    }
}
