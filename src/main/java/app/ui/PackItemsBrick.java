/*
 * Builds the single product info item through PdpInfoFactory from the product pack, the cache and
 * offline flags, and many view-model fields. It first derives a SKU cache key from quantity,
 * purchase method, selected SKU id and source tag. It then looks up cached SKU info under that key
 * and passes the result to the factory.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;

import java.util.ArrayList;
import java.util.List;

public final class PackItemsBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        ProductPackStruct data = params.productPack;
        boolean isCached = params.cached;
        boolean isOffline = params.offline;
        SkuPanelState skuState = viewModel.skuPanelState;
        // Quantity defaults to 1 when there is no panel state or its quantity is null, so a page
        // with no selection keys its lookup on quantity 1.
        Integer quantity = 1;
        if (skuState != null && skuState.productQuantity != null) {
            quantity = skuState.productQuantity;
        }
        String skuId = null;
        SkuPanelState skuState2 = viewModel.skuPanelState;
        if (skuState2 != null) {
            skuId = skuState2.skuId;
        }
        String bizType = viewModel.getSourceTag();
        SkuPanelState skuState3 = viewModel.skuPanelState;
        String skuKey = SkuKeyBuilder.build(quantity, skuState3 != null ? skuState3.purchaseMethod : null, skuId,
                bizType);
        // A change in quantity, purchase method, SKU or source tag gives a different key and
        // therefore a different cache lookup.
        PackSkuInfoCache skuCacheWithBiz = viewModel.skuInfoCache.getSkuInfo(skuKey);
        IPdpStarter.PdpEnterParam extra = viewModel.enterParam;
        // Full screen defaults to false when there is no enter param.
        boolean isFullScreen = extra != null ? extra.getFullScreen() : false;
        PreOrderInfo preOrderInfo = viewModel.preOrderInfo;
        Boolean cciFlag = viewModel.cciFlag;
        SkuPanelState skuState5 = viewModel.skuPanelState;
        String[] checkedIdsArr = skuState5 != null ? skuState5.checkedSkuIds : null;
        ProductPackStruct pack = viewModel.productPack;
        BrandInfo brand = pack != null ? pack.brandInfo : null;
        // data is params.productPack, while brand comes from viewModel.productPack. data is
        // dereferenced for seaCciPaymentModule, so it must be non-null.
        Object displayItem = PdpInfoFactory.buildPdpInfo(data, isCached, isOffline, isFullScreen,
                preOrderInfo, cciFlag, false, false, checkedIdsArr, brand, viewModel.getSelectedPaymentModule(),
                skuCacheWithBiz, data.seaCciPaymentModule, 64);
        result.add(displayItem);
        return result;
    }
}
