/*
 * When invoked, fetches the ReCreateFeedExperimentsConfig by asking the primary settings provider
 * for key "feed_fyp_recreate_opt_exp_v2", with ReCreateFeedExperimentsHolder.defaultConfig as the
 * fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ReCreateFeedExperimentsConfig;

import kotlin.jvm.functions.Function0;

public final class ReCreateFeedExperimentsGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Class<ReCreateFeedExperimentsConfig> clazz = ReCreateFeedExperimentsConfig.class;
        ReCreateFeedExperimentsConfig defaultValue = ReCreateFeedExperimentsHolder.defaultConfig;
        String experimentName = "feed_fyp_recreate_opt_exp_v2";
        boolean isGlobal = true;
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object config = settingsManager.getSettingValue(clazz, defaultValue, experimentName, isGlobal);
        // A null result from the provider is replaced by the holder's default; a non-null one is
        // returned without a cast.
        return config != null ? config : defaultValue;
    }

    public ReCreateFeedExperimentsGetter() {
        super(0);
    }
}
