/*
 * Returns the app-exit metric switch from SettingsManager, or false when it is unset;
 * getInstance() runs first and its result is discarded.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AppExitMetricSetting {
    public static final boolean isAppExitMetricEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("studio_enable_creation_app_exit_metric_collect", false);
    }
}
