/*
 * Supplies the raw start_up_memory_opt integer from the ab_repo_cold_boot Keva repository, boxed
 * as an Integer and read afresh on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartUpMemoryOptSupplier extends Lambda implements Function0 {

    public StartUpMemoryOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        return repo.getInt("start_up_memory_opt", 0);
    }
}
