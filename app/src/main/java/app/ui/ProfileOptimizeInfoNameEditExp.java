/*
 * enabled is true only when "profile_optimize_info_name_edit" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeInfoNameEditExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_info_name_edit", true) == 1;
}
