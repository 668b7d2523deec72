/*
 * Adapts updateLoading(int) on the stored receiver into a Function1. invoke casts that receiver to
 * RemoveSyncedMLBBItemComponent when it is called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class MlbbLoadingRefThree extends _18oj implements Function1 {
    public MlbbLoadingRefThree(DisclosureItemProvider disclosureItemPresenter) {
        // The int comes from Number.intValue. A non-Number argument fails the cast before
        // updateLoading runs.
        super(1, disclosureItemPresenter, RemoveSyncedMLBBItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedMLBBItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
