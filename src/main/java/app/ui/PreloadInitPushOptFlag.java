/*
 * Computes the preload init push optimization flag once, when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

public final class PreloadInitPushOptFlag {

    public static final boolean enabled;

    static {
        Object strategyApi = ServiceManager.get().getService(IStrategyApi.class);
        IStrategyApi strategyApi2 = (IStrategyApi) strategyApi;
        boolean isNewUser = strategyApi2.isNewUser();
        // New users with the optimization config on get true directly; everyone else gets the
        // optimize_preload_initpush_opt_2_3960 setting.
        if (isNewUser && PreloadInitPushConfig.isOptimizationEnabled()) {
            enabled = true;
        } else {
            enabled = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_preload_initpush_opt_2_3960", true, false);
        }
    }
}
