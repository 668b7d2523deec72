/*
 * Global product-description callbacks. The style loader comes straight from the model without the
 * base class's usage report. Specification VOs come from SeparatorBlock when
 * EcomSeaPdpFirstScreenOptV2 is enabled, and otherwise from the base SpecificationCard path.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOptV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import monitor.MonitorBridgeBase;

import java.util.List;

public final class GlobalProductDescFeature extends ProductDescFeature {
    @Override
    public final MonitorBridgeBase getProductDescStyle() {
        return ((PdpViewModel) getModel()).createSeaPdpLoader();
    }

    @Override
    public final CardModuleFactory createSpecificationVO(List<Specification> list) {
        if (EcomSeaPdpFirstScreenOptV2.isEnabled()) {
            return new SeparatorBlock(list);
        }
        return super.createSpecificationVO(list);
    }
}
