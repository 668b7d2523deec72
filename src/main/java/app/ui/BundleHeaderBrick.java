/*
 * Builds the bundle header items from the product pack's coupon info. When CouponUtils returns
 * coupon info, the shared service item, if present, is placed before it. Otherwise the list stays
 * empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class BundleHeaderBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        CouponsInfo couponsInfo = CouponUtils.buildCouponsInfo(params.productPack, null, null, 7);
        if (couponsInfo != null) {
            SpanItem service = PdpServiceHolder.getService();
            if (service != null) result.add(service);
            result.add(couponsInfo);
        }
        return result;
    }
}
