/*
 * Reads the first-feed downgrade page-selected part 3 flag once at class initialization; it never
 * changes afterwards.
 */
package app.ui;

public final class FirstFeedPageSelectedPart3 {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getTypedBooleanValue(31744, 2, "optimize_first_feed_downgrade_pageseleted_part3_4240", true, false);
}
