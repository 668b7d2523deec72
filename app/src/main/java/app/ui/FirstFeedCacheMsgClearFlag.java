/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class FirstFeedCacheMsgClearFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "first_feed_cache_msg_clear", true, false);
}
