/*
 * Holds the static load tracker for another user's homepage. Each call to start replaces it with a
 * new tracker whose recorder starts now, uses the page type others_homepage, and reports through
 * the given callback.
 */
package app.ui;

public final class OthersHomepageTracker {

    public static final OthersHomepageTracker INSTANCE = new OthersHomepageTracker();

    /**
     * Read by OtherAwemePostCallback; it stays null until start is called.
     */
    public static PageLoadTracker2 pageLoadTracker;

    public static void start(OtherAwemePostCallback otherAwemePostCallback) {
        pageLoadTracker = new PageLoadTracker2(
           new TimeRecorder(System.currentTimeMillis(), false, false, 1019), "others_homepage", otherAwemePostCallback);
    }
}
