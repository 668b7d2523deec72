/*
 * Caches the "im_delay_init_sdk_for_feed" long once, with -1L passed alongside.
 */
package app.ui;

public final class ImDelayInitSdkForFeedExp {
   public static final long value = SettingsManager2.getPrimaryProvider().getLong(31744, -1L, "im_delay_init_sdk_for_feed", true);
}
