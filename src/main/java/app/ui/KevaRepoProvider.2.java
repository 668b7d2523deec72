/*
 * Opens the key-value repository named cache_meta_store; CacheMetaStore wraps this call in a lazy
 * value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider extends LambdaBase implements Function0 {
    public KevaRepoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("cache_meta_store");
    }
}
