/*
 * A zero-argument function whose invoke builds a new AwemeTranslationCache, each with its own LRU
 * cache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AwemeTranslationCacheFactory extends LambdaBase implements Function0 {
    public AwemeTranslationCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AwemeTranslationCache();
    }
}
