/*
 * Zero-argument function that builds a new CacheStoreDelegate on every invoke; instances are never
 * reused.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheStoreFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new CacheStoreDelegate();
    }

    public CacheStoreFactory() {
        super(0);
    }
}
