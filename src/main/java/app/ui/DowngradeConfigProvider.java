/*
 * Fetches the general downgrade experiment config from the primary settings provider under
 * feed_other_components_aggregation_exp. It passes DowngradeHolder's shared default and returns
 * that default whenever the lookup gives null. DowngradeHolder.configLazy wraps this supplier.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.DowngradeConfig;

import kotlin.jvm.functions.Function0;

public final class DowngradeConfigProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsProvider settingsProvider = SettingsProvider.getPrimaryProvider();
        Class<DowngradeConfig> configClass = DowngradeConfig.class;
        DowngradeConfig config = DowngradeHolder.defaultConfig;
        Object value = settingsProvider.getSetting(true, "feed_other_components_aggregation_exp", 31744, configClass, config, 2);
        if (value != null) {
            return value;
        }
        return config;
    }

    public DowngradeConfigProvider() {
        super(0);
    }
}
