/*
 * Produces the product page delivery items that PdpGroupItemsFilter and PdpVisibleItemsFilter
 * narrow down. It builds a cache key from quantity, purchase method, SKU id and resolved address
 * id, and looks up the view model's shipping module with it. A cached module found there is merged
 * into the pack's logistic module before the result goes to DeliveryItemsBuilder. Every
 * PdpSectionMarkerM in the built list is then set invisible before the list is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the delivery items of the PDP, using the cached shipping module
 * of the selected SKU and purchase method when one is available.
 */
public final class PdpSectionBuilder {
    public static final PdpSectionBuilder INSTANCE = new PdpSectionBuilder();

    public static List buildSections(PdpViewModel model, CardRequestContext requestContext) {
        SkuPanelState skuState = model.skuPanelState;
        Integer productQuantity;
        // Example: with no SKU panel state, the key is built from quantity 1 with a null skuId and
        // a null purchaseMethod.
        if (skuState == null || (productQuantity = skuState.productQuantity) == null) {
            productQuantity = 1;
        }

        SkuPanelState skuState2 = model.skuPanelState;
        String skuId = skuState2 != null ? skuState2.skuId : null;
        SkuPanelState skuState3 = model.skuPanelState;
        String purchaseMethod = skuState3 != null ? skuState3.purchaseMethod : null;
        String addressId = model.resolveAddressId();
        Integer quantity = productQuantity;
        String cacheKey = SkuKeyBuilder.build(quantity, purchaseMethod, skuId, addressId);
        PDPShippingModule shippingModule = model.deliveryAddressState.getShippingModule(cacheKey);

        PDPLogisticModule logistic;
        // On a cache miss, the pack's logistic module is used unchanged.
        if (shippingModule != null) {
            ProductPackStruct pack = requestContext.productPack;
            logistic = DeliveryCardFactory.mergeShippingModule(
                    shippingModule,
                    pack.pdpLogisticModule);
        } else {
            ProductPackStruct pack2 = requestContext.productPack;
            logistic = pack2.pdpLogisticModule;
        }
        List result = DeliveryItemsBuilder.buildItems(requestContext.productPack, model.deliverySelectResult, model.preOrderInfo, logistic,
                null, null, null, 56);

        // Hide the section markers among the built items
        ArrayList mutable = (ArrayList) result;
        for (Object o : mutable) {
            if (o instanceof PdpSectionMarkerM) {
                ((PdpSectionMarkerM) o).visible = false;
            }
        }

        return result;
    }
}
