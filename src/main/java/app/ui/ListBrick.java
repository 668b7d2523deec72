package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ListBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        SamplingUtil.reportCodeUsage(SamplingUtil.INSTANCE, "PdpBrickListModule", "generateListItems");

        List result = new ArrayList<>();

        // !params.skipped is required and by itself makes the first clause true. The test equals
        // !params.skipped, so the flag and skuReady never change it.
        if ((!viewModel.isEnabledFlag() || !params.skipped || params.skuReady) && !params.skipped) {
            List<ListItem> list = BrickListBuilder.buildBrickList(params.productPack, viewModel, null);
            if (list != null) {
                result.addAll(ListUtils.copyList(list));
            }
        }

        return result;
    }
}
