/*
 * Reads the first-feed downgrade commit part 1 flag once at class initialization; the value stays
 * fixed afterwards.
 */
package app.ui;

public final class FirstFeedCommitPart1 {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getTypedBooleanValue(31744, 2, "optimize_first_feed_downgrade_commit_part1_4240", true, false);
}
