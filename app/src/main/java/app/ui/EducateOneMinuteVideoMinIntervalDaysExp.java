/*
 * Caches the "educate_one_minute_video_min_interval_days" int once, read with 5 passed alongside
 * the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EducateOneMinuteVideoMinIntervalDaysExp {
   public static final int value = SettingsManager.LIZLLL().LJ("educate_one_minute_video_min_interval_days", 5);
}
