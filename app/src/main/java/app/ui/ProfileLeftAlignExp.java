/*
 * enabled is true only when "profile_left_align" reads 1, fixed at class initialization.
 */
package app.ui;

public final class ProfileLeftAlignExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_left_align", true) == 1;
}
