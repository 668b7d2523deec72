/*
 * Reads the integer stored under ab_cache_opt in the ab_repo_cold_boot Keva repo, passing 0 as the
 * default for getInt.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbCacheOptSupplier extends Lambda implements Function0 {
    public AbCacheOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke reads the repo again; caching comes only from the lazy that wraps this
        // supplier.
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("ab_cache_opt", 0));
    }
}
