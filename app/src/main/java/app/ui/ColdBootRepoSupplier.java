/*
 * Returns the key-value repository named "ab_repo_cold_boot_muti", opened with argument 1; each
 * invoke fetches it again instead of caching.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootRepoSupplier extends Lambda implements Function0 {
    public ColdBootRepoSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepo("ab_repo_cold_boot_muti", 1);
    }
}
