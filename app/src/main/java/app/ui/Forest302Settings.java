/*
 * Reports "forest_302_settings" via SettingsManager.LIZLLL(), re-read each call with false passed
 * alongside.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class Forest302Settings {
   public static boolean isForest302SettingsEnabled() {
      return SettingsManager.LIZLLL().LIZ("forest_302_settings", false);
   }
}
