/*
 * enabled is true only when "profile_left_align_pronouns" reads 1, fixed at class initialization.
 */
package app.ui;

public final class ProfileLeftAlignPronounsExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_left_align_pronouns", true) == 1;
}
