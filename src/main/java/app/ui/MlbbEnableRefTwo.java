/*
 * Turns each invoke(Boolean) into updateEnable on the receiver, cast to
 * RemoveSyncedMLBBItemComponent, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class MlbbEnableRefTwo extends _18oj implements Function1 {
    public MlbbEnableRefTwo(DisclosureItemProvider disclosureItemPresenter) {
        // Passing a null or non-Boolean argument to invoke throws during the cast or the unboxing.
        super(1, disclosureItemPresenter, RemoveSyncedMLBBItemComponent.class, "updateEnable", "updateEnable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedMLBBItemComponent) this.receiver).updateEnable(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
