/*
 * Masks the boot cache flag word with BootFlags.BIT_4: 12 (8+4) gives true, 8 gives false.
 * BootCacheFlags holds it as bootCacheBit4Gate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitInflateBit4Check extends Lambda implements Function0<Boolean> {
    public InitInflateBit4Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        int bootCacheFlags = BootCacheFlags.getBootCacheFlags();
        BootFlags.INSTANCE.getClass();
        return Boolean.valueOf((bootCacheFlags & BootFlags.BIT_4) == BootFlags.BIT_4);
    }
}
