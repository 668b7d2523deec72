/*
 * Forwards a Boolean argument to updateEnable on the receiver. invoke casts the receiver to
 * RemoveSyncedMLBBItemComponent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class MlbbEnableRefOne extends _18oj implements Function1 {
    public MlbbEnableRefOne(ComponentSection componentSection) {
        // The receiver is stored as given. A null or non-Boolean argument fails on the cast or the
        // unboxing.
        super(1, componentSection, RemoveSyncedMLBBItemComponent.class, "updateEnable", "updateEnable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedMLBBItemComponent) this.receiver).updateEnable(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
