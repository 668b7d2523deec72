/*
 * Fetches the cell downgrade experiment config from the primary settings provider under
 * feed_cell_downgrade_component_exp. It passes CellDowngradeHolder's shared default and returns
 * that same default whenever the lookup gives null. CellDowngradeHolder.configLazy wraps this
 * supplier.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.CellDowngradeConfig;

import kotlin.jvm.functions.Function0;

public final class CellDowngradeConfigProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsProvider settingsProvider = SettingsProvider.getPrimaryProvider();
        Class<CellDowngradeConfig> configClass = CellDowngradeConfig.class;
        CellDowngradeConfig config = CellDowngradeHolder.defaultConfig;
        Object value = settingsProvider.getSetting(true, "feed_cell_downgrade_component_exp", 31744, configClass, config, 2);
        if (value != null) {
            return value;
        }
        return config;
    }

    public CellDowngradeConfigProvider() {
        super(0);
    }
}
