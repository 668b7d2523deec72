/*
 * Caches the "feed_long_press_speed_up_disable_vibrate" boolean once, when the class is first
 * initialized.
 */
package app.ui;

public final class FeedLongPressSpeedUpDisableVibrateExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_long_press_speed_up_disable_vibrate", true, false);
}
