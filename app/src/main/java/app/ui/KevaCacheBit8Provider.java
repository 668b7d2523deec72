/*
 * Tests bit 8 of the cached flags from KevaCacheOptHolder: flags 12 (binary 1100) give true, flags
 * 7 (binary 0111) give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaCacheBit8Provider extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaCacheBit8Provider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = KevaCacheOptHolder.INSTANCE.getFlags();
        return (flags & 8) == 8;
    }
}
