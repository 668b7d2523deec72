/*
 * Tests bit 4 of the cached flags from KevaCacheOptHolder: flags 5 (binary 101) give true, flags 3
 * (binary 011) give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaCacheBit4Provider extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaCacheBit4Provider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = KevaCacheOptHolder.INSTANCE.getFlags();
        return (flags & 4) == 4;
    }
}
