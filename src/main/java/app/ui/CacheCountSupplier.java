/*
 * Function that reads cacheCount from ColdCacheConfig2's current config on each invocation and
 * returns it as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheCountSupplier extends Lambda implements Function0 {

    public CacheCountSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int result;
        ColdCacheConfig2.INSTANCE.getClass();
        result = ColdCacheConfig2.getConfig().cacheCount;
        return Integer.valueOf(result);
    }
}
