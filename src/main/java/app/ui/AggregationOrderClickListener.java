/*
 * Handles a click on an aggregation order cell. It points the cell's order submit view model at
 * the order's free-shipping add-on panel, asks the view model's add-on interceptor to open that
 * panel, and then records a module click event with the tracking params.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public final class AggregationOrderClickListener extends BaseClickListener {
    public final USAggregationOrderCell cell;
    public final AggregationOrderData orderData;
    public final HashMap trackParams;

    public AggregationOrderClickListener(USAggregationOrderCell cell, AggregationOrderData order, HashMap params) {
        super(700L);
        this.cell = cell;
        this.orderData = order;
        this.trackParams = params;
    }

    @Override
    public final void onThrottledClick(View it) {
        // A null view skips both the panel and the tracking call.
        if (it != null) {
            OrderSubmitAssemViewModel viewModel = this.cell.getOrderSubmitViewModel();
            // Set first, so the view model already holds this order's panel when openAddonPanel
            // receives it.
            viewModel.currentAddonPanel = this.orderData.freeShippingAddonPanel;
            OrderSubmitAssemViewModel viewModel2 = this.cell.getOrderSubmitViewModel();
            AddonInterceptUtils addonInterceptUtils = viewModel2.addonInterceptor;
            // With no interceptor no panel opens, but the tracking below still runs.
            if (addonInterceptUtils != null) {
                addonInterceptUtils.openAddonPanel(it.getContext(), this.cell.getOrderSubmitViewModel());
            }
            USAggregationOrderCell.trackHideProductCard(this.cell, "tiktokec_module_click", this.trackParams);
        }
    }
}
