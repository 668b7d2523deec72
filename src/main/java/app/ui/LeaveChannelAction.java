/*
 * Deferred call that clears all states on the wrapper's linker, passing a reason string fixed at
 * construction; invoke returns Kotlin's Unit, as Function0 requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeaveChannelAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final String reason;

    @Override
    public final Object invoke() {
        owner.linker.clearAllStates(reason);
        return Unit.INSTANCE;
    }

    public LeaveChannelAction(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
        reason = "leaveChannel";
    }
}
