/*
 * True only when bit 1 of the raw setting is set and IdleChecker reports idle; the idle check is
 * skipped when the bit is clear.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootDelayEnsureEnabled extends Lambda implements Function0 {

    public ColdBootDelayEnsureEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return (((Number) ColdBootDelayEnsureFlags.value.getValue()).intValue() & 1) == 1 && IdleChecker.isIdle();
    }
}
