/*
 * Always returns exactly one item: whatever PdpHeaderBuilder.resolveCoverIndex yields for the
 * product pack, the view model, the checked SKU ids as a list and the view model's biz type. That
 * item is added even if it is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.ArrayList;
import java.util.List;

public final class PackDeliveryBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        ProductPackStruct productPack = params.productPack;
        SkuPanelState skuState = viewModel.skuPanelState;
        // Without panel state or checked ids the builder receives null rather than an empty list;
        // params.skipped is not consulted.
        String[] checkedIds = skuState != null ? skuState.checkedSkuIds : null;
        List list = null;
        if (checkedIds != null) {
            list = ArrayUtils.toList(checkedIds);
        }
        Object coverItem = PdpHeaderBuilder.resolveCoverIndex(productPack, viewModel, list, viewModel.getBizType());
        result.add(coverItem);
        return result;
    }
}
