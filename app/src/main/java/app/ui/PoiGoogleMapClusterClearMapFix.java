/*
 * Reports true only when the integer map-cluster clear-map setting from SettingsManager2's primary
 * provider equals 1, otherwise false.
 */
package app.ui;

public final class PoiGoogleMapClusterClearMapFix {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_google_map_cluster_clear_map_fix_exp", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
