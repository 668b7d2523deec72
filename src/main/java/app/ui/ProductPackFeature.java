/*
 * Passes the selected pack, null included, unchanged to PdpViewModel.onPackSelected, with no
 * reporting or checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

// 将商品包选择事件转发给 PdpViewModel。
public final class ProductPackFeature extends AssemPresenter<PdpViewModel> implements PdpPackActions {
    @Override
    public final void onPackSelected(ProductPackStruct productPackStruct) {
        ((PdpViewModel) getModel()).onPackSelected(productPackStruct);
    }
}
