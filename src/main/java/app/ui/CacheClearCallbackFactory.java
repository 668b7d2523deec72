/*
 * Zero-argument function that builds a new CacheClearCallback bound to the stored CacheOwner on
 * every invoke, so each call yields a separate callback sharing that one owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheClearCallbackFactory extends LambdaBase implements Function0 {
    public final CacheOwner owner;

    public CacheClearCallbackFactory(CacheOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CacheClearCallback(this.owner);
    }
}
