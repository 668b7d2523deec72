/*
 * Looks up the feed consumption config stored under use_real_time_feed_consume_info_settings,
 * passing FeedConsumeConfig.config as the default; FeedConsumeConfig wraps this provider in its
 * config holder.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.consumption.FeedConsumeParamsWithRequestConfig;

import kotlin.jvm.functions.Function0;

public final class ConsumeParamsProvider extends BaseLambda implements Function0 {
    public ConsumeParamsProvider() {
        super(0);
    }

    // Falls back to the built-in defaults when no setting is present
    @Override
    public final Object invoke() {
        SettingsManager manager = SettingsManager.getInstance();
        FeedConsumeParamsWithRequestConfig config = FeedConsumeConfig.config;
        Object value = manager.getValue("use_real_time_feed_consume_info_settings", FeedConsumeParamsWithRequestConfig.class, config);
        // A null from getValue is treated like a missing setting and also yields the defaults.
        if (value != null) {
            return value;
        }
        return config;
    }
}
