/*
 * Reads one boolean setting from the primary provider once, at class initialization, and keeps it
 * in enabled.
 */
package app.ui;

public final class FirstFeedDowngradeFlag2 {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().readBooleanFlag(31744, 2, "optimize_first_feed_downgrade_commit_3740", true, true);

    public FirstFeedDowngradeFlag2() {
    }
}
