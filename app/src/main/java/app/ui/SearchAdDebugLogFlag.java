package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SearchAdDebugLogFlag {

    static {
        // This is always 0, whatever the setting read below returns.
        value = 0;
        SettingsManager.getInstance().getClass();
        // the setting is read but its result is not used
        SettingsManager.getBoolean("search_ad_debug_log_open", false);
    }

    public static final int value;
}
