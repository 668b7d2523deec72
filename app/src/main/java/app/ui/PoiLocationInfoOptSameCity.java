/*
 * Reports true when the integer setting poi_location_info_opt_same_city is 1 or 2; the provider is
 * read a second time only when the first read is not 1, and 0 or 3 give false.
 */
package app.ui;

public final class PoiLocationInfoOptSameCity {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_location_info_opt_same_city", false) != 1 && SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_location_info_opt_same_city", false) != 2) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }
}
