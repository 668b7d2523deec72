/*
 * Debounced click handler for a calendar cell that reaches the router through the cell's state
 * listener and container, then routes the calendar item captured at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioCalendarAssem;

/**
 * Debounced click listener that routes the calendar item through the action router.
 */
public final class CalendarClickListener extends DebouncedClickListener9 {
    public final ServiceBioCalendarAssem assem;
    public final CalendarItem2 item;

    public CalendarClickListener(ServiceBioCalendarAssem assem, CalendarItem2 item) {
        super(300L);
        this.assem = assem;
        this.item = item;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view ends the click with no routing.
        if (view != null) {
            ServiceBioStateListener stateListener = (ServiceBioStateListener) assem.vmDelegate.getValue();
            ServiceBioContainer container = stateListener.container;
            if (container != null) {
                ServiceBioActionRouter router = container.router;
                // A missing container or router drops the click without any error.
                if (router != null) {
                    Context context = assem.getContentView().getContext();
                    // The context comes from the cell's content view rather than the clicked view,
                    // and every routed click uses FEATURE_LIST as its position.
                    router.route(context, item, ButtonPosition2.FEATURE_LIST);
                }
            }
        }
    }
}
