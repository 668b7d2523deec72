package app.ui;

import java.util.Collections;
import java.util.Map;

/**
 * The experiment settings that the pages read: the settings providers of the build, and the
 * switches and values that no written setting holds, which stay off and empty.
 */
public final class AbTestSettings {
    public static final boolean isEnabled = false;

    private AbTestSettings() {
    }

    public static SettingsManager2 getPrimaryProvider() {
        return SettingsManager2.getPrimaryProvider();
    }

    public static SettingsManager2 getInstance() {
        return SettingsManager2.getInstance();
    }

    public static boolean isEnabled() {
        return isEnabled;
    }

    public static Map<String, Object> getSettings() {
        return Collections.emptyMap();
    }

    public static Map<String, Object> settings() {
        return getSettings();
    }
}
