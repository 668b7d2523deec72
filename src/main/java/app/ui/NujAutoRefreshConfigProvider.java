/*
 * Zero-argument supplier that looks up the NUJ auto refresh config through the settings manager
 * under the "nuj_auto_refresh_config" key, falling back to the experiment's none default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.NUJAutoRefreshConfig;
import com.ss.android.ugc.aweme.experiment.NUJAutoRefreshConfigExp;

import kotlin.jvm.functions.Function0;

public final class NujAutoRefreshConfigProvider extends LambdaBase implements Function0 {

    public NujAutoRefreshConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<NUJAutoRefreshConfig> configClass = NUJAutoRefreshConfig.class;
        NUJAutoRefreshConfig none = NUJAutoRefreshConfigExp.none;
        Object config = settingsManager.getEnigmaBattleSetting(true, "nuj_auto_refresh_config", 31744, configClass, none, 1);
        // A null lookup result is replaced by the same none instance that was passed in as the
        // default.
        if (config != null) {
            return config;
        }
        return none;
    }
}
