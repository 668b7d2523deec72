/*
 * Produces a new PostVMState from the given one via copy$default, supplying a fresh one-shot
 * wrapper holding true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateLambda extends Lambda implements Function1 {
    public ResetStateLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object postVMState) {
        return PostVMState.copy$default((PostVMState) postVMState, null, null, new OneShot<>(Boolean.TRUE), null, null, 55);
    }
}
