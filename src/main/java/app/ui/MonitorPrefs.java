/*
 * Reads the monitor's global shared preferences and the cached setting JSON; both return a
 * fallback until HybridMultiMonitor.application has been set.
 */
package app.ui;

import android.app.Application;
import android.content.SharedPreferences;

public final class MonitorPrefs {
    public static final int FLAG_DEFAULT = 0;

    public static SharedPreferences getSharedPreferences() {
        Application application = HybridMultiMonitor.application;
        return (application != null) ? SharedPrefsProvider2.getPrefs(application, 4, "bd_hybrid_monitor_global_shared_preference") : null;
    }

    /**
     * 获取配置JSON（字符串类型）
     * @return String 配置JSON
     */
    public static final String getSettingJson() {
        SharedPreferences prefs = getSharedPreferences();
        if (prefs != null) {
            // Callers get an empty string, not null, when there is no application or no setting
            // has been stored.
            String settingJson = prefs.getString("monitor_setting_response", "");
            if (settingJson != null) {
                return settingJson;
            }
        }
        return "";
    }
}
