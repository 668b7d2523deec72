/*
 * Forwards a Number argument to updateLoading on the receiver, cast to
 * RemoveSyncedMLBBItemComponent, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class MlbbLoadingRefOne extends _18oj implements Function1 {
    public MlbbLoadingRefOne(ComponentSection componentSection) {
        // The argument is narrowed with intValue, so a Long of 1 arrives as 1. A null argument
        // throws.
        super(1, componentSection, RemoveSyncedMLBBItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedMLBBItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
