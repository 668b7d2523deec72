/*
 * Wraps RemoveSyncedContactsItemComponent.updateLoading as a one-argument function and forwards
 * each call to the receiver component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class ContactsLoadingRefFour extends _18oj implements Function1 {
    public ContactsLoadingRefFour(RemoveSyncedContactsItemComponent component) {
        // The descriptor means one int parameter (I) and a void return (V).
        super(1, component, RemoveSyncedContactsItemComponent.class, "updateLoading", "updateLoading(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedContactsItemComponent) this.receiver).updateLoading(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
