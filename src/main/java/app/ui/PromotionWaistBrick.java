/*
 * When the product pack has a promotion waist, emits one product info item built from the pack and
 * the SKU that matches the current selection.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.ArrayList;
import java.util.List;

public final class PromotionWaistBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        if (params.productPack.promotionWaist != null) {
            SkuPanelState sp = viewModel.skuPanelState;
            String[] ids = sp != null ? sp.checkedSkuIds : null;
            SkuItem skuItem = null;
            // The checked SKU ids are joined into one composite id and looked up in the pack's SKU
            // list. With no selection, no SKU list or no match, the item is still built, with a
            // null SKU.
            if (ids != null) {
                String skuCompositeId = SkuPropUtils.joinSkuIds(ids);
                List<SkuItem> skuList = params.productPack.skus;
                if (skuList != null) {
                    skuItem = SkuFinder.findSku(skuCompositeId, skuList);
                }
            }
            Object vo = ProductDisplayInfoMapper.buildProductInfo(params.productPack, skuItem);
            result.add(vo);
        }
        return result;
    }
}
