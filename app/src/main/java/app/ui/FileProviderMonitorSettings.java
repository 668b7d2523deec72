/*
 * Caches the boolean for file_provider_monitor_settings, requested with false, in a final field
 * set at class load.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FileProviderMonitorSettings {
    public static final boolean fileProviderMonitorSettings;

    static {
        fileProviderMonitorSettings =
                SettingsManager.LIZLLL().LIZ("file_provider_monitor_settings", false);
    }
}
