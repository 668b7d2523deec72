/*
 * Detects the first run after install with a boolean flag in the monitor preferences: the first
 * call stores the flag and returns true, and later calls return false.
 */
package app.ui;

import android.content.SharedPreferences;

public final class ReinstallDetector {
    private static final String KEY_IS_REINSTALL = "monitor_is_reinstall";
    public static final int FLAG_DEFAULT = 0;

    // 未写过标记时写入标记，并返回 true
    public static boolean checkAndMarkReinstall() {
        SharedPreferences prefs = MonitorPrefs.getSharedPreferences();
        boolean hasReported = false;
        // With no preferences available nothing is read or stored, so every call returns true.
        if (prefs != null) {
            hasReported = prefs.getBoolean(KEY_IS_REINSTALL, false);
        }

        if (!hasReported) {
            SharedPreferences prefs1 = MonitorPrefs.getSharedPreferences();
            if (prefs1 != null) {
                SharedPreferences.Editor editor = prefs1.edit();
                if (editor != null) {
                    SharedPreferences.Editor en = editor.putBoolean(KEY_IS_REINSTALL, true);
                    if (en != null) en.apply();
                }
            }
        }
        return !hasReported;
    }

}
