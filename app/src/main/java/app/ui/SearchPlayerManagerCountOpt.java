/*
 * Caches the integer setting search_player_manager_count_opt in cachedValue on the first call and
 * reports true when it is 1 or 2; for example, 0 or 3 gives false.
 */
package app.ui;

public final class SearchPlayerManagerCountOpt {
   // -1 until the setting has been read once
   public static int cachedValue = -1;

   public static final boolean isEnabled() {
      // A negative stored setting keeps this condition true, so the provider is reread on each
      // call.
      if(cachedValue < 0) {
         cachedValue = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_player_manager_count_opt", true);
      }

      int value = cachedValue;
      boolean fallback = false;
      boolean enabled = fallback;
      if(value == 1) {
         enabled = true;
      } else {
         enabled = fallback;
         if(value == 2) {
            enabled = true;
         }
      }

      return enabled;
   }
}
