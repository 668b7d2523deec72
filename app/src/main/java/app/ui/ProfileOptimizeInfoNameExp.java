/*
 * enabled is true only when "profile_optimize_info_name" reads 1, fixed at class initialization.
 */
package app.ui;

public final class ProfileOptimizeInfoNameExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_info_name", true) == 1;
}
