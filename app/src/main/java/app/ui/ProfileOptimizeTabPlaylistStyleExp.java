/*
 * enabled is true only when "profile_optimize_tab_playlist_style" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeTabPlaylistStyleExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_optimize_tab_playlist_style", true) == 1;
}
