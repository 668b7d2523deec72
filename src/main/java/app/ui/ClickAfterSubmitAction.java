/*
 * When invoked, this action dispatches a BasicPopupEvent on the summary item's container view. The
 * event carries a PreRequestCallback built from the tracking params, the summary item and its
 * click action, and the action returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAfterSubmitAction extends LambdaBase implements Function0 {
    public final SummaryItemHolder viewModelHolder;
    public final Map<String, Object> params;
    public final SummaryCellHolder item;
    public final SummaryDataB clickAction;

    public ClickAfterSubmitAction(SummaryItemHolder viewModelHolder, Map<String, Object> params, SummaryCellHolder item, SummaryDataB clickAction) {
        // The 0 passed to LambdaBase matches the zero parameters of invoke.
        super(0);
        this.viewModelHolder = viewModelHolder;
        this.params = params;
        this.item = item;
        this.clickAction = clickAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // HalfPageSummaryClickListener hands this action to showSheet along with its bottom sheet.
        EventDispatcher3.dispatch(this.viewModelHolder.containerView, new BasicPopupEvent(), new PreRequestCallback(this.params, this.item, this.clickAction, 4));
        return Unit.INSTANCE;
    }
}
