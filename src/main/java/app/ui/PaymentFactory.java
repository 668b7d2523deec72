/*
 * Zero-argument factory that creates a SubOrderCreator wired to the presenter's OrderRepository
 * and tracking info, so created orders report success back through the presenter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PaymentFactory extends LambdaBase implements Function0 {
    public final SubscriptionPresenter presenter;

    public PaymentFactory(SubscriptionPresenter subscriptionPresenter) {
        super(0);
        this.presenter = subscriptionPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        return new SubOrderCreator(subscriptionPresenter.orderRepository, subscriptionPresenter.trackingInfo);
    }
}
