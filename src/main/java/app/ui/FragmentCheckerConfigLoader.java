/*
 * Reads the Config stored under key_enable_add_fragment_check from the primary settings provider,
 * passing defaultConfig as the fallback. If the lookup still yields null, it returns
 * defaultConfig, so callers never receive null.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.Config;

import kotlin.jvm.functions.Function0;

public final class FragmentCheckerConfigLoader extends LambdaBase implements Function0 {
    public FragmentCheckerConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();

        Object config = settings.getConfig(true, "key_enable_add_fragment_check", 31744, Config.class, FragmentCheckerConfigHolder.defaultConfig, 2);

        return config != null ? config : FragmentCheckerConfigHolder.defaultConfig;
    }
}
