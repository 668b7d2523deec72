package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SubPriceChangeConfirmRequest;

public final class PriceChangeConfirmAction extends LambdaBase implements Function1<LoadingTextState, Unit> {
    public final PriceChangeNotificationData changeData;

    public final SubPriceChangeConfirmRequest request;

    public PriceChangeConfirmAction(SubPriceChangeConfirmRequest subPriceChangeConfirmRequest, PriceChangeNotificationData priceChangeNotificationData) {
        super(1);
        this.request = subPriceChangeConfirmRequest;
        this.changeData = priceChangeNotificationData;
    }

    /**
     * Marks the loading state as agreed and sets the request's agree flag; the dismiss action
     * runs only after both are written.
     */
    @Override
    public final Unit invoke(LoadingTextState loadingTextState) {
        this.request.agreeToPriceChange = true;
        loadingTextState.agreed = true;
        changeData.dismissAction.invoke();
        return Unit.INSTANCE;
    }
}
