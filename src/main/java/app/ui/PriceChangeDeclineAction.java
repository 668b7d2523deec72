/*
 * Callback over a LoadingTextState that records a decline: it sets the request's
 * agreeToPriceChange and the state's agreed to false, then runs changeData.confirmAction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SubPriceChangeConfirmRequest;

public final class PriceChangeDeclineAction extends LambdaBase implements Function1<LoadingTextState, Unit> {
    public final PriceChangeNotificationData changeData;

    public final SubPriceChangeConfirmRequest request;

    public PriceChangeDeclineAction(SubPriceChangeConfirmRequest subPriceChangeConfirmRequest, PriceChangeNotificationData priceChangeNotificationData) {
        super(1);
        this.request = subPriceChangeConfirmRequest;
        this.changeData = priceChangeNotificationData;
    }

    @Override
    public final Unit invoke(LoadingTextState loadingTextState) {
        this.request.agreeToPriceChange = false;
        loadingTextState.agreed = false;
        // Both flags are written before this action runs, so it sees the declined values.
        changeData.confirmAction.invoke();
        return Unit.INSTANCE;
    }
}
