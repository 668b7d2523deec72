/*
 * Resolves the resumed-feed register config from the "live_register_when_feed_resumed_config"
 * setting. It passes the config class's DEFAULT_CONFIG into the lookup and returns that same
 * default when the lookup yields null, so the result is never null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveRegisterWhenFeedResumedConfig;

import kotlin.jvm.functions.Function0;

public final class LiveRegisterResumedConfigProvider extends LambdaBase implements Function0 {
    public LiveRegisterResumedConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getPrimaryProvider().getSettingValue(
                LiveRegisterWhenFeedResumedConfig.ResumedConfig.class,
                LiveRegisterWhenFeedResumedConfig.DEFAULT_CONFIG,
                "live_register_when_feed_resumed_config",
                true
        );
        return value == null ? LiveRegisterWhenFeedResumedConfig.DEFAULT_CONFIG : value;
    }
}
