/*
 * Returns the boolean feed-ad mask preload setting from the primary settings provider, unchanged.
 */
package app.ui;

public final class FeedAdLynxMaskPreload {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_feed_ad_lynx_mask_preload", true, false);
   }
}
