/*
 * Pairs the raw split-error-fix value with a boolean gate derived from it.
 */
package app.ui;

    public final class FeedMonitorSplitErrorFixHolder {
        public static final DeferredValue2 feedMonitorSplitErrorFix;
        public static final DeferredValue2 feedMonitorSplitErrorFixEnabled;

        static {
            // Assigned first because FeedMonitorSplitErrorFixEnabled reads this field through the
            // class when it runs.
            feedMonitorSplitErrorFix = LazyFactory2.lazy(new FeedMonitorSplitErrorFixFlag());
            feedMonitorSplitErrorFixEnabled = LazyFactory2.lazy(new FeedMonitorSplitErrorFixEnabled());
        }
    }
