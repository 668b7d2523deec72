/*
 * Reads the bulletin_technical_optimization_setting boolean from the primary settings provider on
 * every call, without caching.
 */
package app.ui;

public final class BulletinOptimizationSettings {

   public static final boolean isTechnicalOptimizationEnabled() {

      return SettingsProvider.getPrimaryProvider().getBoolean(
              31744,
              "bulletin_technical_optimization_setting",
              true,
              true
      );
   }
}
