/*
 * Emits a copy of the brick list that BrickListBuilder builds from the product pack and view
 * model, after reporting usage through SamplingUtil.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DslListBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        SamplingUtil.reportCodeUsage(SamplingUtil.INSTANCE, "PdpBrickListDSLModule", "generateListItems");
        List result = new ArrayList<>();
        // Items are built only when params.skipped is false; a null list from the builder leaves
        // the result empty.
        if ((!viewModel.isEnabledFlag() || !params.skipped || params.skuReady) && !params.skipped) {
            List<ListItem> list = BrickListBuilder.buildBrickList(params.productPack, viewModel, null);
            if (list != null) result.addAll(ListUtils.copyList(list));
        }
        return result;
    }
}
