/*
 * Turns each invoke(Number) into updateLoading on the receiver, cast to
 * RemoveSyncedContactsItemComponent, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class ContactsLoadingRefTwo extends _18oj implements Function1 {
    public ContactsLoadingRefTwo(DisclosureItemProvider disclosureItemPresenter) {
        // The descriptor matches updateLoading taking one int and returning void.
        super(1, disclosureItemPresenter, RemoveSyncedContactsItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedContactsItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
