/*
 * Zero-argument function that reads the owner's cacheValue through getValue at each invoke, so
 * callers get the value at call time rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheValueLambda extends LambdaBase implements Function0 {
    public final CacheOwner owner;

    public CacheValueLambda(CacheOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.cacheValue.getValue();
    }
}
