/*
 * Supplies the monitor config by parsing the JSON setting value with a shared Gson instance. If
 * parsing yields null or throws, it returns a config with monitoring disabled and fixed config and
 * report endpoints, so callers never receive null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.logger.slardarmonitor.LiveSlardarSdkConfigSetting;

import kotlin.jvm.functions.Function0;

public final class LiveSlardarConfigProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        LiveSlardarSdkConfigSetting.Config config;

        try {
            config = (LiveSlardarSdkConfigSetting.Config) OutreachGsonHolder.gson.fromJson(
                    LiveSlardarSdkConfigSetting.INSTANCE.getValue(), LiveSlardarSdkConfigSetting.Config.class);
            // Gson returns null for a null or empty JSON string.
            if (config == null) {
                return new LiveSlardarSdkConfigSetting.Config(false, "https://monitor.example/monitor/appmonitor/v4/settings", "https://monitor.example/monitor/collect/");
            }
        } catch (Exception e) {
            config = new LiveSlardarSdkConfigSetting.Config(false, "https://monitor.example/monitor/appmonitor/v4/settings", "https://monitor.example/monitor/collect/");
        }

        return config;
    }

    public LiveSlardarConfigProvider() {
        super(0);
    }
}
