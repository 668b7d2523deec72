/*
 * Reports whether the host's IHostSetting service, found through ServiceLocator26, has its feature
 * enabled.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class HostSettingChecker2 {

    public static boolean isHostSettingEnabled() {
        return ServiceLocator26.getService(IHostSetting.class).isFeatureEnabled();
    }
}
