/*
 * Builds the bundle-deal section of the Sea PDP list: a SeaBundleDealVO, preceded by a divider
 * whenever DividerFactory returns one. While bundleFetched is false the VO is always added,
 * carrying null data if there is no response yet. Once bundleFetched is true, the section appears
 * only for a non-null response whose isValid() is true, and otherwise the list comes back empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// BundleInfoModuleProvider – Provides SeaBundleDealVO; once [bundleFetched]
// is true, only for a valid [bundleInfo] response.
// ---------------------------------------------------------------------------

public final class BundleInfoModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        SeaPdpViewModel vm = (SeaPdpViewModel) viewModel;
        ArrayList<Object> list = new ArrayList<Object>();
        if (vm.bundleFetched) {
            BundleInfoResponse bundleInfo = vm.bundleInfo;
            // After the fetch, a null or invalid response adds nothing, so the returned list is
            // empty and the section drops out.
            if (bundleInfo != null && bundleInfo.isValid()) {
                SpanItem divider = DividerFactory.createDivider();
                if (divider != null) {
                    list.add(divider);
                }
                BundleInfoResponse bundleInfo2 = vm.bundleInfo;
                list.add(new SeaBundleDealVO(bundleInfo2 != null ? bundleInfo2.data : null));
            }
            return list;
        } else {
            // Not fetched yet: the divider and VO are added with no validity check, so the VO's
            // data is null until bundleInfo is set.
            SpanItem divider = DividerFactory.createDivider();
            if (divider != null) {
                list.add(divider);
            }
            BundleInfoResponse bundleInfo = vm.bundleInfo;
            list.add(new SeaBundleDealVO(bundleInfo != null ? bundleInfo.data : null));
            return list;
        }
    }
}
