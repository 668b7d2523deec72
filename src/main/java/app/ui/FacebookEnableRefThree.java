/*
 * Adapts updateEnable(boolean) on the stored receiver into a Function1. invoke casts that receiver
 * to RemoveSyncedFacebookItemComponent at call time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._18oj;

public final class FacebookEnableRefThree extends _18oj implements Function1 {
    public FacebookEnableRefThree(DisclosureItemProvider disclosureItemPresenter) {
        // Target name and descriptor are fixed: Z is the boolean parameter and V the void return.
        super(1, disclosureItemPresenter, RemoveSyncedFacebookItemComponent.class, "updateEnable", "updateEnable(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RemoveSyncedFacebookItemComponent) this.receiver).updateEnable(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
