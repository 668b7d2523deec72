/*
 * Zero-argument factory that builds a new ContractRepository from a PgcPurchaseController's
 * subscribe adapter and tracking info each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContractCreatorFactory extends LambdaBase implements Function0 {
    public final PgcPurchaseController controller;

    public ContractCreatorFactory(PgcPurchaseController pgcPurchaseController) {
        super(0);
        this.controller = pgcPurchaseController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PgcPurchaseController pgcPurchaseController = this.controller;
        // The controller's fields are read at call time, so a trackingInfo set after this factory
        // was made is still used.
        return new ContractRepository(pgcPurchaseController.subscribeAdapter, pgcPurchaseController.trackingInfo);
    }
}
