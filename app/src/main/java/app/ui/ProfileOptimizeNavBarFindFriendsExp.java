/*
 * enabled is true only when "profile_optimize_nav_bar_find_friends" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeNavBarFindFriendsExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_nav_bar_find_friends", true) == 1;
}
