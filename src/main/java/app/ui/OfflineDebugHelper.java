/*
 * Gives access to the offline debug service, resolved once and lazily through
 * OfflineDebugServiceFactory. It also offers a reportEvent hook that resolves the service again
 * and asks it to check its debug state.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;

public final class OfflineDebugHelper {
    public static final OfflineDebugHelper INSTANCE = new OfflineDebugHelper();

    /**
     * Holds the deferred lookup result, and getService casts whatever that lookup yields.
     */
    public static final DeferredValue2<IMSaasHostOfflineDebugService> service = LazyFactory2.run(new OfflineDebugServiceFactory());

    public static IMSaasHostOfflineDebugService getService() {
        return (IMSaasHostOfflineDebugService) service.getValue();
    }

    /**
     * reportEvent resolves the service directly rather than through the lazy field and skips the
     * check when none is found. It returns false for every risk type.
     */
    public static boolean reportEvent(SwapRiskType risktype) {
        IMSaasHostOfflineDebugService iMSaasHostOfflineDebugService = PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
        if (iMSaasHostOfflineDebugService != null) {
            iMSaasHostOfflineDebugService.checkDebugState();
        }
        return false;
    }
}
