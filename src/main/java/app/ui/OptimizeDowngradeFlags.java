/*
 * Resolves a long flag. It returns 1 for a new user when NewUserOptimizeGate is enabled, and
 * otherwise the primary settings value stored under optimize_downgrade_betaapptask_4010.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

public final class OptimizeDowngradeFlags {
    static {
        resolveBetaAppTaskFlag();
    }

    public static long resolveBetaAppTaskFlag() {
        // isNewUser is checked first, so NewUserOptimizeGate is consulted only for new users.
        if (ServiceManager.get().getService(IStrategyApi.class).isNewUser() && NewUserOptimizeGate.isEnabled()) {
            return 1L;
        }
        return SettingsManager2.getPrimaryProvider().getLong("optimize_downgrade_betaapptask_4010", 31744, 2, -1L, true);
    }
}
