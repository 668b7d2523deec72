/*
 * Zero-argument function returning extraCacheCount from ColdCacheConfig2's config;
 * ColdCacheConfig2.getExtraCacheCount unboxes its result as a Number.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtraCacheCountProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ColdCacheConfig2.INSTANCE.getClass();
        return ColdCacheConfig2.getConfig().extraCacheCount;
    }

    public ExtraCacheCountProvider() {
        super(0);
    }
}
