/*
 * Caches studio_music_api_priority_optimization from the primary settings provider, read once when
 * the class initializes.
 */
package app.ui;

public final class StudioMusicApiFlag {

  public static final boolean enabled;

  static {
    enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "studio_music_api_priority_optimization", true, false);
  }
}
