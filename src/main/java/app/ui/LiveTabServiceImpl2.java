/*
 * Adapts the live lite service to the LiveSettingsListener callbacks. Each lifecycle call checks
 * that the service is present and forwards to it, doing nothing when it is absent, while parameter
 * updates go to the located INetworkService instead.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.network.INetworkService;
import com.bytedance.android.livesdk.internal.Live;

import java.util.Map;

public final class LiveTabServiceImpl2 implements LiveSettingsListener {
    @Override
    public final String getKey() {
        // Yields an empty string rather than null when no lite service exists.
        return Live.getLiteService() == null ? "" : Live.getLiteService().getTabType();
    }

    @Override
    public final boolean isReady() {
        String key = getKey();
        // The single and double tab types always report not ready; any other key depends on the
        // service being present and live being enabled.
        if ("live_tab_single".equals(
                key
        ) || "live_tab_double".equals(
                key
        )) {
            return false;
        }
        return Live.getLiteService() != null && Live.getLiteService().isLiveEnabled();
    }

    @Override
    public final void onLoad() {
        if (Live.getLiteService() == null) {
            return;
        }
        Live.getLiteService().load();
    }

    @Override
    public final void onParamsUpdated(Map<String, String> map) {
        // Parameters are dropped when no INetworkService is registered.
        INetworkService iNetworkService =
                ServiceLocator26.getService(INetworkService.class);
        if (iNetworkService != null) {
            iNetworkService.updateParams(map);
        }
    }

    @Override
    public final void onRefresh() {
        if (Live.getLiteService() == null) {
            return;
        }
        Live.getLiteService().refresh();
    }

    @Override
    public final void onRelease() {
        if (Live.getLiteService() == null) {
            return;
        }
        Live.getLiteService().release();
    }
}
