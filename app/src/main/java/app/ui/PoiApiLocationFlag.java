/*
 * Caches ttls_poi_api_disable_location from the primary settings provider, read once at class
 * load.
 */
package app.ui;

public final class PoiApiLocationFlag {

  public static final boolean enabled;

  static {
    enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "ttls_poi_api_disable_location", false, false);
  }
}
