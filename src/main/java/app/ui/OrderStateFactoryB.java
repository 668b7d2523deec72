/*
 * Zero-argument factory that creates a new SubscribeOrderManager from the presenter's payment
 * context, read at the moment of each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OrderStateFactoryB extends LambdaBase implements Function0 {
    public final SubscriptionPresenter presenter;

    public OrderStateFactoryB(SubscriptionPresenter subscriptionPresenter) {
        super(0);
        this.presenter = subscriptionPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SubscribeOrderManager(this.presenter.paymentContext);
    }
}
