/*
 * Holds the optimize_first_feed_downgrade_logfirst_4440 boolean, read once, so later setting
 * changes are not seen.
 */
package app.ui;

public final class FirstFeedLogFirstFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, 2, "optimize_first_feed_downgrade_logfirst_4440", true, false);
}
