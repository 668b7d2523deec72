/*
 * Reads the boolean "optimize_asyncinflatefragmentfeed" from SettingsProvider once, when the class
 * initializes.
 */
package app.ui;

public final class AsyncInflateFragmentFeedFlag {
    public static final boolean asyncInflateFragmentFeed;

    static {
        asyncInflateFragmentFeed = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_asyncinflatefragmentfeed", true, true);
    }
}
