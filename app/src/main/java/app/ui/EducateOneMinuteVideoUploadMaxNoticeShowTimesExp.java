/*
 * Caches the "educate_one_minute_video_upload_max_notice_show_times" int once at class
 * initialization, read with 4 passed alongside.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EducateOneMinuteVideoUploadMaxNoticeShowTimesExp {
   public static final int value = SettingsManager.LIZLLL().LJ("educate_one_minute_video_upload_max_notice_show_times", 4);
}
