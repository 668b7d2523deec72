/*
 * Function that reads adaptiveCacheCount from ColdCacheConfig2's current config on each invocation
 * and returns it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AdaptiveCacheCountSupplier extends Lambda implements Function0 {

    public AdaptiveCacheCountSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int result;
        ColdCacheConfig2.INSTANCE.getClass();
        result = ColdCacheConfig2.getConfig().adaptiveCacheCount;
        return Integer.valueOf(result);
    }
}
