/*
 * Passes a new HeliosBit1Check and the FlagGateSwitch state to FlagGateFactory.evaluate.
 * BootRunnableFlags.heliosBit1Gate caches the outcome.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HeliosBit1Gate extends Lambda implements Function0<Boolean> {
    public HeliosBit1Gate() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        boolean enabled = FlagGateSwitch.isEnabled();
        return Boolean.valueOf(FlagGateFactory.evaluate(new HeliosBit1Check(), enabled));
    }
}
