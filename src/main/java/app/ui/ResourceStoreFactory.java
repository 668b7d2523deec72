/*
 * A no-argument function that returns a new AdLandPageCacheConfig on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceStoreFactory extends LambdaBase implements Function0 {
    public ResourceStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdLandPageCacheConfig();
    }
}
