/*
 * Interface constant, implicitly public static final, caching "force_video_url_use_https" once.
 */
package app.ui;

public interface ForceVideoUrlUseHttpsExp {
   boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "force_video_url_use_https", true, false);
}
