/*
 * State reducer that returns a copy of SubGiftSendVMState in which only the fourth field is
 * replaced by a new OneShot carrying TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetFilterAction extends FunctionLambda implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return SubGiftSendVMState.copy$default((SubGiftSendVMState) it, null, null, null, new OneShot<>(Boolean.TRUE), null, null, null, null, null, 503);
    }

    public ResetFilterAction() {
        super(1);
    }
}
