/*
 * Caches the "feed_set_item_opt" int once, at class initialization.
 */
package app.ui;

public final class FeedSetItemOptExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_set_item_opt", true);
}
