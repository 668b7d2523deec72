/*
 * Reads the boolean "optimize_reuseunconsumefeed" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class ReuseUnconsumeFeedFlag {
    public static final boolean reuseUnconsumeFeed;

    static {
        reuseUnconsumeFeed = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_reuseunconsumefeed", true, true);
    }
}
