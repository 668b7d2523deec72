/*
 * Reads the boolean "optimize_asyncinflatefragmentfeedfollow" from SettingsProvider once, when the
 * class initializes.
 */
package app.ui;

public final class AsyncInflateFragmentFeedFollowFlag {
    public static final boolean asyncInflateFragmentFeedFollow;

    static {
        asyncInflateFragmentFeedFollow = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_asyncinflatefragmentfeedfollow", true, true);
    }
}
