/*
 * No-argument function that loads the live entrance setting, falling back to
 * LiveSetting2.DEFAULT_CONFIG.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveEntranceOptimizeConfig;

import kotlin.jvm.functions.Function0;

public final class LiveEntranceOptimizeConfigLoader extends BaseLambda implements Function0 {

    public LiveEntranceOptimizeConfigLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object config = SettingsProvider.getPrimaryProvider().getSetting(LiveEntranceOptimizeConfig.class, LiveSetting2.DEFAULT_CONFIG, "live_entrance_optimize_setting", true);
        // A null result from the provider is replaced by the default, so invoke never returns
        // null.
        return config != null ? config : LiveSetting2.DEFAULT_CONFIG;
    }
}
