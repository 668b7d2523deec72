/*
 * enabled is true only when "educate_one_minute_video_posting_profile" reads exactly 1, fixed at
 * class initialization.
 */
package app.ui;

public final class EducateOneMinuteVideoPostingProfileExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "educate_one_minute_video_posting_profile", true) == 1;
}
