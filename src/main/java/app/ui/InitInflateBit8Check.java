/*
 * Masks the boot cache flag word with BootFlags.BIT_8, e.g. 9 → true and 7 → false.
 * InitInflateGate wraps it through FlagGateFactory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitInflateBit8Check extends Lambda implements Function0<Boolean> {
    public InitInflateBit8Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        int bootCacheFlags = BootCacheFlags.getBootCacheFlags();
        BootFlags.INSTANCE.getClass();
        return Boolean.valueOf((bootCacheFlags & BootFlags.BIT_8) == BootFlags.BIT_8);
    }
}
