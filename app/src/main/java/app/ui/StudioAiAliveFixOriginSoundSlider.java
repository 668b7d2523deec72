/*
 * Returns the boolean setting studio_ai_alive_fix_origin_sound_slider from the primary settings
 * provider, unchanged.
 */
package app.ui;

public final class StudioAiAliveFixOriginSoundSlider {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_ai_alive_fix_origin_sound_slider", true, true);
   }
}
