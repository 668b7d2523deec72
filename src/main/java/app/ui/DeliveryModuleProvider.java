package app.ui;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// DeliveryModuleProvider – Provides the delivery CouponsInfo VO plus a divider
// when one can be built from the PDP pack struct.
// ---------------------------------------------------------------------------

public final class DeliveryModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        ListBodyParams bodyParams = (ListBodyParams) params;
        ArrayList<Object> list = new ArrayList<Object>();
        // 7 = mask of defaulted arguments
        CouponsInfo deliveryInfo = CouponUtils.buildCouponsInfo(bodyParams.packStruct, null, null, 7);
        // Without delivery info the list is empty, with no stray divider. Otherwise the divider,
        // when createDivider returns one, goes before the info, giving at most two items.
        if (deliveryInfo != null) {
            SpanItem divider = DividerFactory.createDivider();
            if (divider != null) {
                list.add(divider);
            }
            list.add(deliveryInfo);
            return list;
        }
        return list;
    }
}
