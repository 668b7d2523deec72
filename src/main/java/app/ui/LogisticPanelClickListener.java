/*
 * Opens the logistic panel for a LogisticPanelPresenterB in response to a click handled by the
 * parent listener class, with every argument captured at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

public final class LogisticPanelClickListener extends ThrottledClickListener7 {
    public final LogisticPanelPresenterB presenter;
    public final View view;
    public final DeliveryState state;
    public final View anchor;
    public final String edtType;
    public final LogisticDTO logistic;

    public LogisticPanelClickListener(LogisticPanelPresenterB logisticPanelPresenterB, View view, DeliveryState deliveryState, View view2, String str, LogisticDTO logisticDTO) {
        super(700L);
        this.presenter = logisticPanelPresenterB;
        this.view = view;
        this.state = deliveryState;
        this.anchor = view2;
        this.edtType = str;
        this.logistic = logisticDTO;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null clicked view ends the call. Otherwise the panel opens for the captured view, not
        // the clicked one, using the anchor's context.
        if (view == null) {
            return;
        }
        this.presenter.deliveryHandler.openLogisticPanel(this.view, state, anchor.getContext(), this.edtType, this.logistic, this.presenter.pageSource);
    }
}
