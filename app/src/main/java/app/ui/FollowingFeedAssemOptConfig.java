/*
 * Keeps the optimize_downgrade_following_feed_assem_opt_4380 long setting, read once when the
 * class initializes.
 */
package app.ui;

public final class FollowingFeedAssemOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_following_feed_assem_opt_4380", 31744, 2, -1L, true);
}
