/*
 * Zero-argument function that yields enableStrategy from the config returned by
 * ColdCacheConfig2.getConfig() on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableStrategyProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ColdCacheConfig2.INSTANCE.getClass();
        return ColdCacheConfig2.getConfig().enableStrategy;
    }

    public EnableStrategyProvider() {
        super(0);
    }
}
