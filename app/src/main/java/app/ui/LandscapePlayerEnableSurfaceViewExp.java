/*
 * Caches the "landscape_player_enable_surface_view" boolean once, at class initialization.
 */
package app.ui;

public final class LandscapePlayerEnableSurfaceViewExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "landscape_player_enable_surface_view", true, false);
}
