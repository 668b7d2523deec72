/*
 * Failure handler taking an error code and throwable. It reports the error through the presenter,
 * attaching a CheckOrderCallback that can rerun the order check for the same response.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PgcFailCallback extends LambdaBase implements Function2 {
    public final PlanChangeResponse response;
    public final SubscriptionPresenter presenter;

    public PgcFailCallback(SubscriptionPresenter subscriptionPresenter, PlanChangeResponse planChangeResponse) {
        super(2);
        this.presenter = subscriptionPresenter;
        this.response = planChangeResponse;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Throwable th = (Throwable) obj2;
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        // A null or non-Exception throwable (such as an Error) is replaced by a generic Exception
        // for the report. The original throwable still goes to the retry callback.
        Exception th2 = th instanceof Exception ? (Exception) th : null;
        if (th2 == null) {
            th2 = new Exception("Unknown error");
        }
        subscriptionPresenter.reportError(0, 71, intValue, th2, new CheckOrderCallback(this.presenter, this.response, th));
        return Unit.INSTANCE;
    }
}
