/*
 * Turns each invoke(Boolean) into updateEnable on the receiver, cast to
 * RemoveSyncedFacebookItemComponent, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class FacebookEnableRefTwo extends _18oj implements Function1 {
    public FacebookEnableRefTwo(DisclosureItemProvider disclosureItemPresenter) {
        // Passing a null or non-Boolean argument to invoke throws during the cast or the unboxing.
        super(1, disclosureItemPresenter, RemoveSyncedFacebookItemComponent.class, "updateEnable", "updateEnable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedFacebookItemComponent) this.receiver).updateEnable(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
