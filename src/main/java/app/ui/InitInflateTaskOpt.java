/*
 * Yields the initinflate_task_opt bit word from the KevaRepoHolder repository, default 0, unless
 * the strategy service allows it. InitInflateFlags caches the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class InitInflateTaskOpt extends Lambda implements Function0<Integer> {
    public InitInflateTaskOpt() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // 返回 -1 时所有位都视为开启
        if (ServiceManager.get().getService(IStrategyApi.class).isStrategyAllowed()) {
            // -1 has every bit set, so BootCacheFlags.isInitInflateBit1Enabled sees (-1 & 1) == 1
            // and returns true.
            return -1;
        }
        return Integer.valueOf(KevaRepoHolder.getRepo().getInt("initinflate_task_opt", 0));
    }
}
