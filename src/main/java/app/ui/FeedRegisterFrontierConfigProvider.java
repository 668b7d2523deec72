/*
 * Reads the "live_feed_register_frontier" setting as a FeedRegisterFrontierConfig, passing the
 * holder's static default into the lookup. If the lookup still yields null, it returns that same
 * default, so the lazy value never resolves to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.FeedRegisterFrontierConfig;

import kotlin.jvm.functions.Function0;

public final class FeedRegisterFrontierConfigProvider extends LambdaBase implements Function0 {
    public FeedRegisterFrontierConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getPrimaryProvider().getSettingValue(
                FeedRegisterFrontierConfig.class,
                FeedRegisterFrontierConfigHolder.frontierConfig,
                "live_feed_register_frontier",
                true
        );
        return value == null ? FeedRegisterFrontierConfigHolder.frontierConfig : value;
    }
}
