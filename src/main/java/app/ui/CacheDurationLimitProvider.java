/*
 * Zero-argument function returning cacheDurationLimit from ColdCacheConfig2.getConfig(), read anew
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheDurationLimitProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ColdCacheConfig2.INSTANCE.getClass();
        return ColdCacheConfig2.getConfig().cacheDurationLimit;
    }

    public CacheDurationLimitProvider() {
        super(0);
    }
}
