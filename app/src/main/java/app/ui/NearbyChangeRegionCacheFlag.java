/*
 * Caches one boolean setting, passing false for both trailing arguments.
 */
package app.ui;

public final class NearbyChangeRegionCacheFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "nearby_change_region_cache_enable", false, false);
}
