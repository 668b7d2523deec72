/*
 * Returns whether the host setting service reports the feature as enabled.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class HostSettingChecker {
    public static boolean isEnabled() {
        return ServiceLocator.getService(IHostSetting.class).isFeatureEnabled();
    }
}
