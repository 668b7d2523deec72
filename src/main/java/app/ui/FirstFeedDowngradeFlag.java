/*
 * Reads its setting once at class initialization, with true as the final argument.
 */
package app.ui;

public final class FirstFeedDowngradeFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_first_feed_downgrade_commit_find_player_msg_3750", true, true);
}
