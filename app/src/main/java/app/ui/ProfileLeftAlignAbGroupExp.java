/*
 * Caches the "profile_left_align_ab_group" int once, at class initialization.
 */
package app.ui;

public final class ProfileLeftAlignAbGroupExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "profile_left_align_ab_group", true);
}
