/*
 * Builds the delivery section of a product page: an optional title item, then a delivery state
 * item made from the product pack, the selected SKU and quantity, the delivery choice, cached SKU
 * info and pre-order info from the view model. The logistic module comes from the node's card data
 * when SkipShippingGate is enabled, otherwise from the product pack. A hidden pack yields an empty
 * list.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryCardBuilder extends BaseModule {
    @Override
    public final List build(Object product, Object ctx) {
        PdpViewModel vm = (PdpViewModel) product;
        ProductPackParams pack = (ProductPackParams) ctx;
        ArrayList items = new ArrayList();
        ProductPackStruct packStruct = pack.productPack;
        boolean hidden = pack.hidden;
        if (!hidden) {
            PDPLogisticModule logisticModule = null;
            // With the gate on, the module comes only from a PDPLogisticModule payload on the
            // node; anything else leaves it null, which skips the title but not the delivery item.
            if (SkipShippingGate.isEnabled()) {
                GodaNode node = godaNode;
                GodaCardData cardData;
                Object cardDataObj;
                if (node != null && (cardData = node.cardData) != null) {
                    cardDataObj = cardData.data;
                } else {
                    cardDataObj = null;
                }
                if (cardDataObj instanceof PDPLogisticModule) {
                    logisticModule = (PDPLogisticModule) cardDataObj;
                }
            } else {
                logisticModule = packStruct.pdpLogisticModule;
            }
            if (StringUtils13.isNotEmpty(logisticModule != null ? logisticModule.moduleTitle : null)) {
                String title = logisticModule != null ? logisticModule.moduleTitle : null;
                GlobalTitleVO titleVO = new GlobalTitleVO(4, Integer.valueOf(R.string.ua6), title);
                // Padding is 16 dp on left, right and bottom and zero on top, each converted to
                // pixels.
                float leftRight = DimensionUtils.dpToPx(16.0F);
                float top = DimensionUtils.dpToPx(0);
                float right = DimensionUtils.dpToPx(16.0F);
                float bottom = DimensionUtils.dpToPx(16.0F);
                titleVO.padding = new Padding(leftRight, top, right, bottom);
                items.add(titleVO);
            }

            SkuPanelState panelState = vm.skuPanelState;
            // A SKU chosen in the panel wins; with no panel state or no panel SKU, the pack's
            // default SKU is used.
            String skuId = panelState != null && panelState.skuId != null ? panelState.skuId : packStruct.defaultSkuId;
            DeliveryPanelStarter.PackedDeliverySelectResult result = vm.deliverySelectResult;
            SkuInfoCache cache = vm.skuInfoCache;
            String address = packStruct.defaultAddressId;
            PreOrderInfo order = vm.preOrderInfo;
            // Quantity falls back to 1, e.g. a null panel state or null productQuantity gives qty
            // 1.
            int qty = panelState != null && panelState.productQuantity != null ? panelState.productQuantity.intValue() : 1;
            int method = SkuPurchaseTypeResolver.resolvePurchaseMethod(packStruct, vm.skuPanelState);
            // This item is added for every visible pack, even without a logistic module or title.
            items.add(DeliveryStateFactory.create(packStruct, result, skuId, cache, address, order, logisticModule, Integer.valueOf(qty), Integer.valueOf(method)));
        }
        return items;
    }
}
