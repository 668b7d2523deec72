/*
 * Tests bit 4 of the boot runnable flag word. BootRunnableFlags uses it directly as bit4Gate, with
 * no FlagGateFactory step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootRunnableBit4Check extends Lambda implements Function0<Boolean> {
    public BootRunnableBit4Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        BootRunnableOpt.INSTANCE.getClass();
        return Boolean.valueOf((BootRunnableOpt.getBootRunnableFlags() & 4) == 4);
    }
}
