/*
 * Caches the "landscape_auto_rotation_use_strategy" flag, plus ruleEnabled, which also requires a
 * landscape use count of at least 5.
 */
package app.ui;

public final class LandscapeAutoRotationUseStrategyExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "landscape_auto_rotation_use_strategy", true, false);
   /**
    * Reading LandscapeUseCountExp.value initializes that class; a count of 4 gives false, while 5
    * gives true if enabled.
    */
   public static final boolean ruleEnabled = enabled && LandscapeUseCountExp.value >= 5;
}
