/*
 * enabled is true only when "educate_one_minute_video_posting_upload" reads exactly 1, fixed at
 * class initialization.
 */
package app.ui;

public final class EducateOneMinuteVideoPostingUploadExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "educate_one_minute_video_posting_upload", true) == 1;
}
