/*
 * Returns true only when the number in ColdBootIncentiveConfigHolder.specActAssemLazy, as a long,
 * is strictly greater than DEFAULT_INCENTIVE_CONFIG.downgradeSpecActAssemValue. A value equal to
 * that threshold gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeSpecActAssemCheck extends LambdaBase implements Function0 {
    public DowngradeSpecActAssemCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(((Number) ColdBootIncentiveConfigHolder.specActAssemLazy.getValue()).longValue() > ColdBootIncentiveConfigHolder.DEFAULT_INCENTIVE_CONFIG.downgradeSpecActAssemValue);
    }
}
