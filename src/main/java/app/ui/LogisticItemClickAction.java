/*
 * Opens the logistic panel through the presenter's delivery handler when invoked with no
 * arguments, using values captured at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogisticItemClickAction extends _0mlQ implements Function0 {
    public final LogisticPanelPresenter presenter;
    public final View view;
    public final DeliveryState state;
    public final LogisticRichTextView contextSource;
    public final String edtType;
    public final LogisticDTO logistic;

    public LogisticItemClickAction(LogisticPanelPresenter logisticPanelPresenter, View view, DeliveryState deliveryState, LogisticRichTextView logisticRichTextView, String str, LogisticDTO logisticDTO) {
        super(0);
        this.presenter = logisticPanelPresenter;
        this.view = view;
        this.state = deliveryState;
        this.contextSource = logisticRichTextView;
        this.edtType = str;
        this.logistic = logisticDTO;
    }

    @Override
    public final Object invoke() {
        // The context comes from the rich text view. The captured view and the presenter's page
        // source go along with the state, type string and logistic, so every call opens the panel
        // for the same selection.
        this.presenter.deliveryHandler.openLogisticPanel(this.view, state, contextSource.getContext(), this.edtType, this.logistic, this.presenter.pageSource);
        return Unit.INSTANCE;
    }
}
