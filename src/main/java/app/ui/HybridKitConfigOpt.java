/*
 * Yields the hybridkit_config_opt bit word from the KevaRepoHolder repository, default 0, unless
 * the strategy service allows it. HybridKitConfigFlags caches the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class HybridKitConfigOpt extends Lambda implements Function0<Integer> {
    public HybridKitConfigOpt() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // 返回 -1 时所有位都视为开启
        if (ServiceManager.get().getService(IStrategyApi.class).isStrategyAllowed()) {
            // With -1 every bit test passes, e.g. (-1 & 1) == 1, so all hybrid kit bits read as
            // on.
            return -1;
        }
        return Integer.valueOf(KevaRepoHolder.getRepo().getInt("hybridkit_config_opt", 0));
    }
}
