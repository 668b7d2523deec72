/*
 * Reads the float max_cache_proportion from the ab_repo_cold_boot Keva repository, passing 0.33 as
 * the default, and returns it boxed as a Float.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ColdBootMaxCacheSupplier extends Lambda implements Function0 {
    public ColdBootMaxCacheSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Keva keva = Keva.getRepo("ab_repo_cold_boot");
        return Float.valueOf(keva.getFloat("max_cache_proportion", 0.33f));
    }
}
