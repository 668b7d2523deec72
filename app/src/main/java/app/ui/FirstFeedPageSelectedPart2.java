/*
 * Reads the first-feed downgrade page-selected part 2 flag once at class initialization; it never
 * changes afterwards.
 */
package app.ui;

public final class FirstFeedPageSelectedPart2 {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getTypedBooleanValue(31744, 2, "optimize_first_feed_downgrade_pageseleted_part2_4240", true, false);
}
