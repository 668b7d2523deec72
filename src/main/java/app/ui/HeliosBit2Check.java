/*
 * Tests bit 2 of the helios word, e.g. 3 → true and 1 → false. BootRunnableFlags uses it directly,
 * without FlagGateFactory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HeliosBit2Check extends Lambda implements Function0<Boolean> {
    public HeliosBit2Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        HeliosFlags.INSTANCE.getClass();
        return Boolean.valueOf((((Number) HeliosFlags.heliosLogcatOpt$delegate.getValue()).intValue() & 2) == 2);
    }
}
