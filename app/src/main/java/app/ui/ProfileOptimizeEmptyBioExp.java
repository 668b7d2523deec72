/*
 * enabled is true only when "profile_optimize_empty_bio" reads 1, fixed at class initialization.
 */
package app.ui;

public final class ProfileOptimizeEmptyBioExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_empty_bio", true) == 1;
}
