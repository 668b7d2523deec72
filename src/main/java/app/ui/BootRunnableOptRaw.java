/*
 * Produces the boot runnable flag word. It is -1 when the strategy service allows it, and
 * otherwise boot_runnable_opt from ab_repo_cold_boot, default 0.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class BootRunnableOptRaw extends Lambda implements Function0<Integer> {
    public BootRunnableOptRaw() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // 返回 -1 时所有位都视为开启
        if (ServiceManager.get().getService(IStrategyApi.class).isStrategyAllowed()) {
            // -1 is all ones in two's complement, so e.g. (-1 & 16) == 16 and every mask test
            // passes.
            return -1;
        }
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("boot_runnable_opt", 0));
    }
}
