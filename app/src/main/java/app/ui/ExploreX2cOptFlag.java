/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class ExploreX2cOptFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "explore_x2c_opt", true, false);
}
