/*
 * Zero-argument function returning the enableDurationStrategy field of
 * ColdCacheConfig2.getConfig(), read afresh on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableDurationStrategyProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ColdCacheConfig2.INSTANCE.getClass();
        return ColdCacheConfig2.getConfig().enableDurationStrategy;
    }

    public EnableDurationStrategyProvider() {
        super(0);
    }
}
