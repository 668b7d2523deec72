/*
 * Kotlin factory that creates the BoundedCache behind MixRequestCache.requestCache, passing 30 to
 * its constructor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RequestCacheSupplier extends LambdaBase implements Function0 {
    public RequestCacheSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BoundedCache(30);
    }
}
