/*
 * Reports "forest_need_csrf_header" via SettingsManager.LIZLLL(), re-read on each call with false
 * passed alongside.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ForestNeedCsrfHeaderSettings {
   public static boolean isForestNeedCsrfHeaderEnabled() {
      return SettingsManager.LIZLLL().LIZ("forest_need_csrf_header", false);
   }
}
