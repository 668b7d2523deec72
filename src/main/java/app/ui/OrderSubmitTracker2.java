/*
 * Fills lane tracking params for the donation module on the order submit page. It adds a product
 * id derived from the assem view model's bill info.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OrderSummaryViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

public final class OrderSubmitTracker2 {
    public final void fillTrackParams(LaneParams params) {
        params.put("module_name", "donation");
        params.put("page_name", "order_submit");
        OrderSubmitAssemViewModel vm = assemViewModel;
        // With no view model or no bill info, billId stays null, and String.valueOf then stores
        // the text "null" as product_id.
        String billId = null;
        if (vm != null && vm.billInfo != null) {
            billId = BillInfoParser.getProductId(vm.billInfo);
        }
        params.put("product_id", String.valueOf(billId));
    }

    public View view;
    public OrderSubmitAssemViewModel assemViewModel;
    public OrderSummaryViewModel summaryViewModel;
}
