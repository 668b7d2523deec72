/*
 * Tests bit 8 of the boot runnable flag word, e.g. 12 (8+4) → true and 7 → false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootRunnableBit8Check extends Lambda implements Function0<Boolean> {
    public BootRunnableBit8Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        BootRunnableOpt.INSTANCE.getClass();
        return Boolean.valueOf((BootRunnableOpt.getBootRunnableFlags() & 8) == 8);
    }
}
