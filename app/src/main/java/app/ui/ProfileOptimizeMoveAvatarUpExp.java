/*
 * enabled is true only when "profile_optimize_move_avatar_up" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeMoveAvatarUpExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_move_avatar_up", true) == 1;
}
