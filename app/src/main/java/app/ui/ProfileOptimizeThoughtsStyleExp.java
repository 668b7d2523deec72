/*
 * enabled is true only when "profile_optimize_thoughts_style" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeThoughtsStyleExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_thoughts_style", true) == 1;
}
