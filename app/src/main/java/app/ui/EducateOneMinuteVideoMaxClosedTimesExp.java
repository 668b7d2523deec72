/*
 * Caches the "educate_one_minute_video_max_closed_times" int once, read with 2 passed alongside
 * the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EducateOneMinuteVideoMaxClosedTimesExp {
   public static final int value = SettingsManager.LIZLLL().LJ("educate_one_minute_video_max_closed_times", 2);
}
