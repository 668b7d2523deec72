/*
 * Builds a fresh BootRunnableBit32Check and passes it, with the current FlagGateSwitch state, to
 * FlagGateFactory.evaluate, then returns that result boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootRunnableBit32Gate extends Lambda implements Function0<Boolean> {
    public BootRunnableBit32Gate() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean enabled = FlagGateSwitch.isEnabled();
        return Boolean.valueOf(FlagGateFactory.evaluate(new BootRunnableBit32Check(), enabled));
    }
}
