/*
 * Tests bit 64 of the boot runnable flag word. Only values with that bit set, such as 64 or -1,
 * give true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootRunnableBit64Check extends Lambda implements Function0<Boolean> {
    public BootRunnableBit64Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        BootRunnableOpt.INSTANCE.getClass();
        return Boolean.valueOf((BootRunnableOpt.getBootRunnableFlags() & 64) == 64);
    }
}
