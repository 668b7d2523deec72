/*
 * Caches the integer setting search_player_cross_talk_opt in cachedValue on the first call and
 * reports true only when it is 1.
 */
package app.ui;

public final class SearchPlayerCrossTalkOpt {
   // -1 until the setting has been read once
   public static int cachedValue = -1;

   public static final boolean isEnabled() {
      // A negative stored setting keeps this condition true, so the provider is reread on each
      // call.
      if(cachedValue < 0) {
         cachedValue = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_player_cross_talk_opt", true);
      }

      int value = cachedValue;
      boolean enabled = false;
      if(value == 1) {
         enabled = true;
      }

      return enabled;
   }
}
