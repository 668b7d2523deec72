/*
 * Produces the seller promotion item for the product pack and the currently selected SKU. It
 * returns an empty list when params are skipped or no promotion is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.ArrayList;
import java.util.List;

public final class ItemStatusBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        final ArrayList items = new ArrayList();
        if (params.skipped) {
            return items;
        }
        ProductPackStruct data = params.productPack;
        SkuPanelState panelState = viewModel.skuPanelState;
        // With no SKU panel state the builder gets a null skuId; a null result from
        // SellerPromotionVOBuilder adds nothing.
        String skuId = panelState != null ? panelState.skuId : null;
        UsSellerPromotionVO sellerPromotion = SellerPromotionVOBuilder.buildSellerPromotionVO(data, skuId);
        if (sellerPromotion != null) {
            items.add(sellerPromotion);
        }
        return items;
    }

}
