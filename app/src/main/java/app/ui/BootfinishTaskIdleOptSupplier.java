/*
 * Reads the integer stored under bootfinish_task_idle_opt in the ab_repo_cold_boot Keva repo,
 * passing 0 as the getInt default; ColdBootFlags3 caches it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BootfinishTaskIdleOptSupplier extends Lambda implements Function0 {
    public BootfinishTaskIdleOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("bootfinish_task_idle_opt", 0));
    }
}
