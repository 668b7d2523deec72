/*
 * Base product-description callbacks: each call first reports under 'ProductDescBrickFeature'. The
 * style then comes from the model's createSeaPdpLoader, and each specification call returns a new
 * SpecificationCard wrapping the given list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import monitor.MonitorBridgeBase;

import java.util.List;

public class ProductDescFeature extends AssemPresenter<PdpViewModel> implements PdpPriceListener {
    @Override
    public MonitorBridgeBase getProductDescStyle() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductDescBrickFeature", "getProductDescStyle");
        return ((PdpViewModel) getModel()).createSeaPdpLoader();
    }

    @Override
    public CardModuleFactory createSpecificationVO(List<Specification> list) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "ProductDescBrickFeature", "createSpecificationVO");
        getModel();
        return new SpecificationCard(list);
    }
}
