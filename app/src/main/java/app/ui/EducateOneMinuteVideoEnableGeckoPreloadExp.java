/*
 * Caches the "educate_one_minute_video_enable_gecko_preload" boolean once, at class
 * initialization.
 */
package app.ui;

public final class EducateOneMinuteVideoEnableGeckoPreloadExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "educate_one_minute_video_enable_gecko_preload", true, false);
}
