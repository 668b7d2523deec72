/*
 * Adapts updateLoading(int) on the stored receiver into a Function1. invoke casts that receiver to
 * RemoveSyncedContactsItemComponent when it is called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class ContactsLoadingRefThree extends _18oj implements Function1 {
    public ContactsLoadingRefThree(DisclosureItemProvider disclosureItemPresenter) {
        // The int comes from Number.intValue. A non-Number argument fails the cast before
        // updateLoading runs.
        super(1, disclosureItemPresenter, RemoveSyncedContactsItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedContactsItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
