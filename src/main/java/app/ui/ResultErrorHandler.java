/*
 * Turns a BasePurchaseInfo into an error report on the presenter, using its code and elapsed value
 * and wrapping its footer text in an Exception, with no retry callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultErrorHandler extends LambdaBase implements Function1 {
    public final SubscriptionPresenter presenter;

    public ResultErrorHandler(SubscriptionPresenter subscriptionPresenter) {
        super(1);
        this.presenter = subscriptionPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BasePurchaseInfo basePurchaseInfo = (BasePurchaseInfo) obj;
        // A non-BasePurchaseInfo argument fails the cast above with a ClassCastException.
        this.presenter.reportError(1, basePurchaseInfo.code, basePurchaseInfo.elapsed, new Exception(basePurchaseInfo.footer), null);
        return Unit.INSTANCE;
    }
}
