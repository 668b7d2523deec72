/*
 * Returns true only when the number in ColdBootIncentiveConfigHolder.shareCoinLazy, as a long, is
 * strictly greater than DEFAULT_INCENTIVE_CONFIG.downgradeShareCoinIncentiveComponentValue. A
 * value equal to that threshold gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeShareCoinCheck extends LambdaBase implements Function0 {
    public DowngradeShareCoinCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(((Number) ColdBootIncentiveConfigHolder.shareCoinLazy.getValue()).longValue() > ColdBootIncentiveConfigHolder.DEFAULT_INCENTIVE_CONFIG.downgradeShareCoinIncentiveComponentValue);
    }
}
