/*
 * Returns the downgradeShareCoinIncentiveComponentValue field of the shared incentive config,
 * fetched through incentiveConfigLazy. Its provider never returns null, so the field comes from
 * the settings object or the all -1 default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ColdBootDowngradeIncentiveConfig;

import kotlin.jvm.functions.Function0;

public final class DowngradeShareCoinProvider extends LambdaBase implements Function0 {
    public DowngradeShareCoinProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ColdBootDowngradeIncentiveConfig config =
                (ColdBootDowngradeIncentiveConfig) ColdBootIncentiveConfigHolder.incentiveConfigLazy.getValue();
        return config.downgradeShareCoinIncentiveComponentValue;
    }
}
