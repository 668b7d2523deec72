/*
 * Turns each invoke(Boolean) into a call to updateEnable on the receiver, cast to
 * RemoveSyncedContactsItemComponent, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class ContactsEnableRefTwo extends _18oj implements Function1 {
    public ContactsEnableRefTwo(DisclosureItemProvider disclosureItemPresenter) {
        // Passing a null or non-Boolean argument to invoke throws during the cast or the unboxing.
        super(1, disclosureItemPresenter, RemoveSyncedContactsItemComponent.class, "updateEnable", "updateEnable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedContactsItemComponent) this.receiver).updateEnable(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
