/*
 * Tests bit 2 of the cached flags from KevaCacheOptHolder: flags 6 (binary 110) give true, flags 5
 * (binary 101) give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaCacheBit2Provider extends Lambda<Boolean> implements Function0<Boolean> {
    public KevaCacheBit2Provider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int flags = KevaCacheOptHolder.INSTANCE.getFlags();
        return (flags & 2) == 2;
    }
}
