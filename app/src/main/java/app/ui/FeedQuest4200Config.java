/*
 * Holds the optimize_downgrade_feed_quest_4200 long setting, read once at class initialization.
 */
package app.ui;

public final class FeedQuest4200Config {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_feed_quest_4200", 31744, 2, 0L, true);
}
