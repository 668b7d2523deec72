/*
 * Reports "optimize_lynx_prefetch" via SettingsManager.LIZLLL(), re-read on each call with false
 * passed alongside.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class OptimizeLynxPrefetchSettings {
   public static boolean isOptimizeLynxPrefetchEnabled() {
      return SettingsManager.LIZLLL().LIZ("optimize_lynx_prefetch", false);
   }
}
