/*
 * Copies two settings into the "anr_dispatch_boost" repository: the boolean
 * "anr_dispatch_boost_v2" as "boost_enable" and the integer "anr_history_message_boost_time" as
 * "history_message_boost_time". Each call overwrites both.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class AnrDispatchBoostWriter {
    public static void storeSettings() {
        Keva repo = KevaImpl.getRepo("anr_dispatch_boost", 1);
        repo.storeBoolean("boost_enable", SettingsProvider.getPrimaryProvider().getBoolean(31744, "anr_dispatch_boost_v2", true, false));
        repo.storeInt("history_message_boost_time", SettingsProvider.getPrimaryProvider().getInt(31744, -1, "anr_history_message_boost_time", true));
    }
}
