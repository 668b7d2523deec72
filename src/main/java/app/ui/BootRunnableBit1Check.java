/*
 * True when bit 1 of the boot runnable flag word is set: 5 (4+1) gives true, 4 gives false, and
 * the default 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootRunnableBit1Check extends Lambda implements Function0<Boolean> {
    public BootRunnableBit1Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        BootRunnableOpt.INSTANCE.getClass();
        return Boolean.valueOf((BootRunnableOpt.getBootRunnableFlags() & 1) == 1);
    }
}
