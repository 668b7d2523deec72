/*
 * Reducer that copies a SubGiftSendVMState, putting a new OneShot of TRUE in the third field slot
 * and null in the other slots.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableFlagUpdater extends BaseLambda implements Function1 {

    public EnableFlagUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(final Object arg) {
        return SubGiftSendVMState.copy(
            (SubGiftSendVMState) arg, null, null, new OneShot<>(Boolean.TRUE), null, null, null, null,
            null, null, 507
        );
    }

}
