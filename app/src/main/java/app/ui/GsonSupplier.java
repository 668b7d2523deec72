/*
 * No-argument function returning the shared Gson from GsonProviderHolder; RepostQuickHeartCache
 * hands it to LazyFactory2 for deferred use.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonSupplier extends Lambda implements Function0 {
    public GsonSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GsonProviderHolder.getGson().getGson();
    }
}
