/*
 * Gets the openHybrid bridge handler for a given bridge context from the shopping ads service,
 * matching the name its parent reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ecommerce.service.IShoppingAdsService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class OpenHybridHandler extends OpenHybridMethod {

    @Override
    public final JsonBridgeHandler2 createHandler(BridgeContext bridgeContext) {
        return ServiceManager.get().getService(IShoppingAdsService.class).getBridgeHandler(bridgeContext, "openHybrid");
    }

}
