/*
 * A state reducer that returns copy$default of the given UserSelectVMState, with a new
 * ResultHolder holding true as the fourth argument and null for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetUserSelectStateLambda extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object userSelectVMState) {
        return UserSelectVMState.copy$default((UserSelectVMState) userSelectVMState, null, null, null, new ResultHolder(Boolean.valueOf(true)), 15);
    }

    public ResetUserSelectStateLambda() {
        super(1);
    }
}
