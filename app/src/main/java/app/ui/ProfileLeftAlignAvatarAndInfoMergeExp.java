/*
 * enabled is true only when "profile_left_align_avatar_and_info_merge" reads 1, fixed once.
 */
package app.ui;

public final class ProfileLeftAlignAvatarAndInfoMergeExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_left_align_avatar_and_info_merge", true) == 1;
}
