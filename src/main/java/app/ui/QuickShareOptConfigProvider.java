/*
 * Zero-argument function that reads the social_quick_share_perf_opt_v1 config.
 * QuickShareOpt.config serves as the default passed to getConfig and is also returned when the
 * lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.experiment.QuickShareOptConfig;

import kotlin.jvm.functions.Function0;

public final class QuickShareOptConfigProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        QuickShareOptConfig config = QuickShareOpt.config;
        Object quickShareOptConfig = manager.getConfig(QuickShareOptConfig.class, config, "social_quick_share_perf_opt_v1", true);
        return quickShareOptConfig == null ? config : quickShareOptConfig;
    }

    public QuickShareOptConfigProvider() {
        super(0);
    }
}
