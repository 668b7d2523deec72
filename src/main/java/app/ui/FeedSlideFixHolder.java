/*
 * Stores the raw slide-fix int and a boolean gate computed from it.
 */
package app.ui;

    public final class FeedSlideFixHolder {
    public static final DeferredValue2 feedFixSlideIssue;
    public static final DeferredValue2 feedSlideFixEnabled;

    static {
        // Assigned before the gate, which reads this field when it runs.
        feedFixSlideIssue = LazyFactory2.lazy(new FeedFixSlideIssueFlag());
        feedSlideFixEnabled = LazyFactory2.lazy(new FeedSlideFixEnabled());
    }
}
