/*
 * Caches landscape_profile_list from the primary settings provider, read once at class load.
 */
package app.ui;

public final class LandscapeProfileListFlag {

  public static final boolean enabled;

  static {
    enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "landscape_profile_list", true, false);
  }
}
