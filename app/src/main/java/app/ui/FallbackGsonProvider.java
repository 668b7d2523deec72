/*
 * Zero-argument lambda that returns the Gson held by the GsonProviderHolder singleton each time it
 * is invoked; GsonHelper hands it to LazyFactory.create for fallbackGsonValue.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FallbackGsonProvider extends Lambda implements Function0 {
    public FallbackGsonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GsonProviderHolder.getInstance().getGson();
    }
}
