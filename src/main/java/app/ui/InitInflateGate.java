/*
 * Evaluates InitInflateBit8Check, which tests bit 8 of the boot cache word, through
 * FlagGateFactory with the current FlagGateSwitch state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitInflateGate extends Lambda implements Function0<Boolean> {
    public InitInflateGate() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean enabled = FlagGateSwitch.isEnabled();
        return Boolean.valueOf(FlagGateFactory.evaluate(new InitInflateBit8Check(), enabled));
    }
}
