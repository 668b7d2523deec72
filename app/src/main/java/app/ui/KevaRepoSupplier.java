/*
 * A zero-argument lambda that returns the Keva repository named "fcp_cache"; FcpCacheHelper passes
 * it to LazyFactory2.create to build kevaRepo, which StoreBaseConfigTask writes to.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaRepoSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("fcp_cache");
    }

    public KevaRepoSupplier() {
        super(0);
    }
}
