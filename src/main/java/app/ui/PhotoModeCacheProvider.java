/*
 * Factory lambda that creates a new PhotoModeEtStore on each call, so no two callers share a
 * store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeCacheProvider extends LambdaBase implements Function0<Object> {
    public PhotoModeCacheProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PhotoModeEtStore();
    }
}
