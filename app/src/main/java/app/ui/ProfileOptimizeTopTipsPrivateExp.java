/*
 * enabled is true only when "profile_optimize_top_tips_private" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeTopTipsPrivateExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_top_tips_private", true) == 1;
}
