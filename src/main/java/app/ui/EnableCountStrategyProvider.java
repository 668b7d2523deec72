/*
 * Zero-argument function that returns enableCountStrategy from ColdCacheConfig2's current config
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableCountStrategyProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ColdCacheConfig2.INSTANCE.getClass();
        return ColdCacheConfig2.getConfig().enableCountStrategy;
    }

    public EnableCountStrategyProvider() {
        super(0);
    }
}
