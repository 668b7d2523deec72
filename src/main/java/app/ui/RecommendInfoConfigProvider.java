/*
 * Lazy initializer that reads the search_recommend_info_config setting as a RecommendInfoConfig
 * from the primary settings provider, passing the holder's default.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.utils.RecommendInfoConfig;

import kotlin.jvm.functions.Function0;

public final class RecommendInfoConfigProvider extends LambdaBase implements Function0 {

    public RecommendInfoConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config = SettingsManager2.getPrimaryProvider()
                .getConfig(
                        RecommendInfoConfig.class,
                        RecommendInfoConfigHolder.DEFAULT_CONFIG,
                        "search_recommend_info_config",
                        true
                );

        // A null result from the provider still yields the default, so the lazy value is never
        // null.
        return (config != null) ? config : RecommendInfoConfigHolder.DEFAULT_CONFIG;
    }
}
