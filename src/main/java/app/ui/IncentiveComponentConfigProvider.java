/*
 * Loads the optimize_downgrade_incentive_component setting as a ColdBootDowngradeIncentiveConfig
 * through SettingsManager2.getObject. ColdBootIncentiveConfigHolder.DEFAULT_INCENTIVE_CONFIG, with
 * all three values -1, is passed in as an argument and is also the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ColdBootDowngradeIncentiveConfig;

import kotlin.jvm.functions.Function0;

public final class IncentiveComponentConfigProvider extends LambdaBase implements Function0 {
    public IncentiveComponentConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean isLocked = true;
        SettingsManager2 localSettings = SettingsManager2.getPrimaryProvider();
        Class<ColdBootDowngradeIncentiveConfig> configType = ColdBootDowngradeIncentiveConfig.class;
        ColdBootDowngradeIncentiveConfig defaultValue = ColdBootIncentiveConfigHolder.DEFAULT_INCENTIVE_CONFIG;
        String configKey = "optimize_downgrade_incentive_component";
        Object result = localSettings.getObject(isLocked, configKey, 31744, configType, defaultValue, 2);
        // A null from getObject is replaced by the default, so this provider never returns null.
        // The three Downgrade providers can then read fields from the result without a null check.
        if (result != null) {
            return result;
        }
        return defaultValue;
    }
}
