/*
 * Caches the "cold_first_video_delay_call" boolean once, when the class is first initialized.
 */
package app.ui;

public final class ColdFirstVideoDelayCallExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "cold_first_video_delay_call", true, false);
}
