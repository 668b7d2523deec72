/*
 * Wraps RemoveSyncedMLBBItemComponent.updateEnable as a one-argument function and forwards each
 * call to the receiver component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class MlbbEnableRefFour extends _18oj implements Function1 {
    public MlbbEnableRefFour(RemoveSyncedMLBBItemComponent component) {
        // The descriptor means one boolean parameter (Z) and a void return (V).
        super(1, component, RemoveSyncedMLBBItemComponent.class, "updateEnable", "updateEnable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedMLBBItemComponent) this.receiver).updateEnable(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
