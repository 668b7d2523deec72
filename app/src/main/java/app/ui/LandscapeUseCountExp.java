/*
 * Caches "landscape_use_count" in a static initializer; LandscapeAutoRotationUseStrategyExp
 * compares it against 5.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class LandscapeUseCountExp {
   public static final int value;

   static {
      value = SettingsManager.LIZLLL().LJ("landscape_use_count", 0);
   }
}
