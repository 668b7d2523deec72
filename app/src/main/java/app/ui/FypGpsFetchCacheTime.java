/*
 * Caches an integer setting read once at class load, passing false as the final argument.
 */
package app.ui;

public final class FypGpsFetchCacheTime {
   public static final int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "fyp_gps_fetch_cache_time", false);
}
