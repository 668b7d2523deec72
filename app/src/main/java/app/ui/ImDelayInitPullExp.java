/*
 * Caches the "im_delay_init_pull" int once, at class initialization.
 */
package app.ui;

public final class ImDelayInitPullExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "im_delay_init_pull", true);
}
