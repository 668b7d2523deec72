/*
 * Looks up the coin incentive service in the service registry and, when one is registered, hands
 * back its task manager; with no service both methods give null.
 */
package app.ui;

import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService;

public final class CoinIncentiveServiceHelper {
    public static final ICoinIncentiveService getCoinIncentiveService() {
        return ServiceManager.getService(ICoinIncentiveService.class);
    }

    public static final CoinIncentiveInfo getCoinIncentiveInfo() {
        ICoinIncentiveService coinIncentiveService = getCoinIncentiveService();
        if (coinIncentiveService != null) {
            return coinIncentiveService.getTaskManager();
        }
        return null;
    }
}
