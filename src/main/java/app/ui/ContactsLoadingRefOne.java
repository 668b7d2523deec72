/*
 * Forwards a Number argument to updateLoading on the receiver, cast to
 * RemoveSyncedContactsItemComponent, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class ContactsLoadingRefOne extends _18oj implements Function1 {
    public ContactsLoadingRefOne(ComponentSection componentSection) {
        // The argument is narrowed with intValue, so a Long of 1 arrives as the int 1. A null
        // argument throws.
        super(1, componentSection, RemoveSyncedContactsItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedContactsItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
