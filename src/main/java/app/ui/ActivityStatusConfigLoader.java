/*
 * Function0 that reads the activity-status config from SettingsManager under a fixed key, falling
 * back to the holder's default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusSDKConfig;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusConfigLoader extends LambdaBase implements Function0 {
    public ActivityStatusConfigLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<ActivityStatusSDKConfig> cls = ActivityStatusSDKConfig.class;
        ActivityStatusSDKConfig config = ActivityStatusConfigHolder3.DEFAULT_CONFIG;
        Object value = manager.getValue("tt_im_activity_status_sdk_config", cls, config);
        // Returns the default when the settings lookup yields null, so callers never receive null.
        return value == null ? config : value;
    }
}
