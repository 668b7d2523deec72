/*
 * Tests bit 2 of the boot runnable flag word, e.g. 6 → true and 5 → false.
 * BootRunnableFlags.isBit2Enabled returns this result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootRunnableBit2Check extends Lambda implements Function0<Boolean> {
    public BootRunnableBit2Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        BootRunnableOpt.INSTANCE.getClass();
        return Boolean.valueOf((BootRunnableOpt.getBootRunnableFlags() & 2) == 2);
    }
}
