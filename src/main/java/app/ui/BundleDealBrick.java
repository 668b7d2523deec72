/*
 * Produces the bundle-deal list item for the product page from the view model's bundle response.
 * It returns an empty list when params are skipped or bundles are disabled. Otherwise it maps the
 * response data through BundleDealVoMapper into one BundleDealVO.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 捆绑搭配信息
 */
public final class BundleDealBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        final ArrayList items = new ArrayList();
        if (params.skipped) {
            return items;
        }
        if (!viewModel.pdpFeatures.isBundleEnabled()) return items;
        // While a bundle load is pending, the item appears only once a valid response exists. When
        // no load is pending, the VO is added even if bundleInfo is null and is then built from
        // null data.
        if (viewModel.bundleLoadPending) {
            BundleInfoResponse bundleInfoNew = viewModel.bundleInfo;
            if (bundleInfoNew != null && bundleInfoNew.isValid()) {
                BundleInfoResponse data = viewModel.bundleInfo;
                BundleDealVO vo = BundleDealVoMapper.toBundleDealVO(data != null ? data.data : null);
                items.add(vo);
            }
        } else {
            BundleInfoResponse data = viewModel.bundleInfo;
            BundleDealVO vo = BundleDealVoMapper.toBundleDealVO(data != null ? data.data : null);
            items.add(vo);
        }
        return items;
    }
}
