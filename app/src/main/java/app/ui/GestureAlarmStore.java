/*
 * Reads the gesture alarm records once, at class load, from a Keva repository, defaulting to a
 * one-element array.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class GestureAlarmStore {
    public static final Keva repo;
    public static String[] alarmRecords;

    static {
        repo = Keva.getRepo("gesture_storage");
        alarmRecords = repo.getStringArray("gesture_alarm_records", new String[]{""});
    }
}
