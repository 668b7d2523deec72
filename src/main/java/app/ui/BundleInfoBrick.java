/*
 * Produces the bundle info section as an optional service item from PdpServiceHolder followed by a
 * SeaBundleDealVO built from the view model's bundle response data. It reads only the view model;
 * paramsObj is never used.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 搭配购信息
 */
public final class BundleInfoBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        List result = new ArrayList<>();
        // A pending load shows the section only once a valid response exists. When no load is
        // pending, the service item and the VO are added even if bundleInfo is null, and the VO
        // then receives null data.
        if (viewModel.bundleLoadPending) {
            BundleInfoResponse bundleInfo = viewModel.bundleInfo;
            if (bundleInfo != null && bundleInfo.isValid()) {
                SpanItem service = PdpServiceHolder.getService();
                if (service != null) {
                    result.add(service);
                }
                BundleInfoResponse bundleInfo1 = viewModel.bundleInfo;
                BundleInfoResponseData data = bundleInfo1 != null ? bundleInfo1.data : null;
                SeaBundleDealVO vo = new SeaBundleDealVO(data);
                result.add(vo);
            }
        } else {
            SpanItem service = PdpServiceHolder.getService();
            if (service != null) {
                result.add(service);
            }
            BundleInfoResponse bundleInfo = viewModel.bundleInfo;
            BundleInfoResponseData data = bundleInfo != null ? bundleInfo.data : null;
            SeaBundleDealVO vo = new SeaBundleDealVO(data);
            result.add(vo);
        }
        return result;
    }
}
