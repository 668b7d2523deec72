/*
 * Caches the "long_press_speed_up_side_ripple" boolean once, at class initialization.
 */
package app.ui;

public final class LongPressSpeedUpSideRippleExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "long_press_speed_up_side_ripple", true, false);
}
