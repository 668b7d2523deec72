/*
 * Returns enabledValue when the IHostSetting service fetched from ServiceLocator26 reports
 * isEnabled, and defaultValue otherwise; the service is looked up again on every call.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class HostSettingStringSelector{

    public static String pickByHostSetting(String defaultValue, String enabledValue){
        IHostSetting hostSetting = ServiceLocator26.getService(IHostSetting.class);
        return hostSetting.isEnabled() ? enabledValue : defaultValue;
    }

}
