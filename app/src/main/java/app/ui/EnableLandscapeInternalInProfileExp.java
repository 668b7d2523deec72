/*
 * enabled is true only when "enable_landscape_internal_in_profile" reads 0; any other value turns
 * it off.
 */
package app.ui;

public final class EnableLandscapeInternalInProfileExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_landscape_internal_in_profile", true) == 0;
}
