/*
 * Follows the same product-click flow as the bridge-based list handler, but reads eventHelper and
 * callback from a BaseCardHolder2 host through PopupCardHandler. It notifies the influencer
 * service, posts an OpenBagParams for "live_popup_list" with the product id, and then invokes the
 * callback with the action name.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.service.IEcommerceInfluencerService;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a product click from the live popup list.
 */
public final class ProductListPopCardHandler extends PopupCardHandler {

    public ProductListPopCardHandler(BaseCardHolder2<BaseCardLayout> host) {
        super(host);
    }

    @Override
    public final int id() {
        // Returns 1, the same identifier as ProductListPopCardAltHandler.
        return 1;
    }

    @Override
    public final void onItemClick(String actionType, Product product, Integer extra) {
        IEcommerceInfluencerService service = ServiceManager.get().getService(IEcommerceInfluencerService.class);
        String serviceRoomId = "0";
        EventHelper3 serviceHelper = host.eventHelper;
        if (serviceHelper != null) {
            String rid = serviceHelper.getParam("room_id");
            if (rid != null) serviceRoomId = rid;
        }
        // String.valueOf turns a null product into the text "null" for the service.
        service.onProductClick(serviceRoomId, String.valueOf(product != null ? product.productId : null));

        // The bag room id defaults to "", while the service call above defaults to "0".
        String roomId = "";
        EventHelper3 eventHelper = host.eventHelper;
        if (eventHelper != null) {
            String rid = eventHelper.getParam("room_id");
            if (rid != null) roomId = rid;
        }

        Map<String, String> chainParam = null;
        if (product != null && product.bcmStandardTrack != null) {
            chainParam = product.bcmStandardTrack.getChainParam();
        }
        // The action name is the label, combined with the product's chain params or null.
        String id = buildCardTrackId(2, extra, actionType, chainParam);

        HashMap<String, Object> props = new HashMap<>();
        // product_id is "" when the product or its id is missing.
        props.put("product_id", product != null && product.productId != null ? product.productId : "");
        EventBus2.post(new OpenBagParams(roomId, "live_popup_list", id, props));

        PopCardCallback callback = host.callback;
        if (callback != null) {
            ((ThreeArgCallback) callback).invoke(actionType, null, null);
        }
    }
}
