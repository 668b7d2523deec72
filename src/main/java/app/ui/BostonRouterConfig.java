/*
 * Reads the router gateway setting, or a default model if there is none, and attaches a map of its
 * virtual routers keyed by name before returning the model.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.security.settings.BostonRouterGatewayModel;
import com.ss.android.ugc.tiktok.security.settings.BostonVirtualRouterModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class BostonRouterConfig {
    public static final BostonRouterGatewayModel defaultConfig = new BostonRouterGatewayModel(false, false, false, null, 0, null, 0, null, null, null, null, null, 4095, null);

    public static final BostonRouterGatewayModel getRouterConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        // A null from the settings lookup also falls back to defaultConfig, and the map is then
        // written onto whichever model is returned.
        BostonRouterGatewayModel bostonRouterGatewayModel = (BostonRouterGatewayModel) manager.getValue("boston_router_gateway", BostonRouterGatewayModel.class, defaultConfig);
        if (bostonRouterGatewayModel == null) {
            bostonRouterGatewayModel = defaultConfig;
        }
        List<BostonVirtualRouterModel> list = bostonRouterGatewayModel.virtualRouters;
        if (list != null) {
            // Index the routers by name, keeping their order.
            int capacity = MapUtils.capacityFor(CollectionUtils2.sizeOrDefault(list, 10));
            // The capacity never drops below 16, however few routers there are.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            HashMap map = new LinkedHashMap<>(initialCapacity);
            for (Object router : list) {
                // A repeated name keeps its first position in the map but maps to the last router
                // with that name.
                map.put(((BostonVirtualRouterModel) router).name, router);
            }
            bostonRouterGatewayModel.virtualRouterMap = map;
        }
        return bostonRouterGatewayModel;
    }
}
