/*
 * Returns the extra items built by ExtraItemsFactory from the view model and its bottom-bar state,
 * or an empty list when params are skipped or extra items are disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ExtraItemsFallbackBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        final ArrayList items = new ArrayList();
        if (params.skipped) {
            return items;
        }
        boolean extraItemsEnabled = viewModel.pdpFeatures.isExtraItemsEnabled();
        if (!extraItemsEnabled) return items;

        List extraItems = ExtraItemsFactory.buildExtraItems(
                viewModel,
                null,
                viewModel.bottomBarState
        );
        // addAll needs a non-null list from the factory; an empty one simply leaves the result
        // empty.
        items.addAll(extraItems);
        return items;
    }
}
