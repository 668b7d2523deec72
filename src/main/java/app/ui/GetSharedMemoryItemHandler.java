/*
 * Obtains the getSharedMemoryItem bridge handler for a bridge context from the shopping ads
 * service, under the same name the parent reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ecommerce.service.IShoppingAdsService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class GetSharedMemoryItemHandler extends GetSharedMemoryItemMethod {

    @Override
    public final JsonBridgeHandler2 createHandler(BridgeContext bridgeContext) {
        return ServiceManager.get().getService(IShoppingAdsService.class).getBridgeHandler(bridgeContext, "getSharedMemoryItem");
    }

}
