/*
 * Tests bit 1 of the cached flags from KevaCacheOptHolder: flags 5 (binary 101) give true, flags 6
 * (binary 110) give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaCacheBit1Provider extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaCacheBit1Provider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = KevaCacheOptHolder.INSTANCE.getFlags();
        return (flags & 1) == 1;
    }
}
