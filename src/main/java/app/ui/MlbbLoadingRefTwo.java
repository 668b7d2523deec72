/*
 * Turns each invoke(Number) into updateLoading on the receiver, cast to
 * RemoveSyncedMLBBItemComponent, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class MlbbLoadingRefTwo extends _18oj implements Function1 {
    public MlbbLoadingRefTwo(DisclosureItemProvider disclosureItemPresenter) {
        // The descriptor matches updateLoading taking one int and returning void.
        super(1, disclosureItemPresenter, RemoveSyncedMLBBItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedMLBBItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
