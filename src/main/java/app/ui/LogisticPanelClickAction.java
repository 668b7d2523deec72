/*
 * Opens the logistic panel through a LogisticPanelPresenterB's delivery handler when invoked with
 * no arguments, using values captured at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogisticPanelClickAction extends _0mlQ implements Function0 {
    public final LogisticPanelPresenterB presenter;
    public final View view;
    public final DeliveryState state;
    public final LogisticRichTextView contextSource;
    public final String edtType;
    public final LogisticDTO logistic;

    public LogisticPanelClickAction(LogisticPanelPresenterB logisticPanelPresenterB, View view, DeliveryState deliveryState, LogisticRichTextView logisticRichTextView, String str, LogisticDTO logisticDTO) {
        super(0);
        this.presenter = logisticPanelPresenterB;
        this.view = view;
        this.state = deliveryState;
        this.contextSource = logisticRichTextView;
        this.edtType = str;
        this.logistic = logisticDTO;
    }

    @Override
    public final Object invoke() {
        // The context is read from the rich text view, while the captured view, state, type
        // string, logistic and the presenter's page source are passed unchanged. Repeated calls
        // therefore open the panel for the same selection.
        this.presenter.deliveryHandler.openLogisticPanel(this.view, state, contextSource.getContext(), this.edtType, this.logistic, this.presenter.pageSource);
        return Unit.INSTANCE;
    }
}
