/*
 * Zero-argument function reference on FocusOwnerState. invoke calls the owner's onInvalidate
 * callback only when the owner has no ownerRef or its focus node is Inactive. In any other focus
 * state it does nothing, and in every case it returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerFocusInvalidator extends FunctionReferenceBase implements Function0 {
    public OwnerFocusInvalidator(Object obj) {
        super(0, obj, FocusOwnerState.class, "invalidateOwnerFocusState", "invalidateOwnerFocusState()V", 0);
    }

    @Override
    public final Object invoke() {
        FocusOwnerState owner = (FocusOwnerState) this.receiver;
        if (owner.ownerRef == null || owner.focusNode.getFocusState() == FocusStatus.Inactive) {
            owner.onInvalidate.invoke();
        }
        return Unit.INSTANCE;
    }
}
