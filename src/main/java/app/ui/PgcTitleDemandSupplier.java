/*
 * On each invoke, passes a fixed key and the string currently held in demandState.element to
 * ImageLoader9.resolve, then returns the result. Because the box is read at call time, later
 * writes to element reach the next call.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

/**
 * Same as TitleDemandSupplier.
 */
public final class PgcTitleDemandSupplier extends _0mlQ implements Function0 {

    public final ValueBox<String> demandState;

    public PgcTitleDemandSupplier(ValueBox<String> demandStateRef) {
        super(0);
        this.demandState = demandStateRef;
    }

    @Override
    public final Object invoke() {
        return ImageLoader9.resolve(
                "tiktok_live_subscription_demand_1",
                demandState.element
        );
    }
}
