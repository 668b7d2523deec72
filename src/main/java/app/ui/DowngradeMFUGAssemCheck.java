/*
 * Returns true only when the number held by ColdBootIncentiveConfigHolder.mfugAssemLazy, taken as
 * a long, is strictly greater than DEFAULT_INCENTIVE_CONFIG.downgradeMFUGAssemValue. A value equal
 * to that threshold gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeMFUGAssemCheck extends LambdaBase implements Function0 {
    public DowngradeMFUGAssemCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(((Number) ColdBootIncentiveConfigHolder.mfugAssemLazy.getValue()).longValue() > ColdBootIncentiveConfigHolder.DEFAULT_INCENTIVE_CONFIG.downgradeMFUGAssemValue);
    }
}
