/*
 * Zero-argument factory that creates a new SubscribeStatusListener from the controller's payment
 * context, read at the moment of each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OrderStateFactory extends LambdaBase implements Function0 {
    public final PgcPurchaseController controller;

    public OrderStateFactory(PgcPurchaseController pgcPurchaseController) {
        super(0);
        this.controller = pgcPurchaseController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SubscribeStatusListener(this.controller.paymentContext);
    }
}
