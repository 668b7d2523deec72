/*
 * Reports whether bit 4 of the lazily cached ab_cache_opt integer is set; for example, a stored 5
 * (binary 101) gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbCacheOptBit4Supplier extends Lambda implements Function0 {
    public AbCacheOptBit4Supplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AbCacheOptFlags.INSTANCE.getClass();
        // Any value from 4 to 7 passes this test, and 0 to 3 fail it.
        return Boolean.valueOf((((Number) AbCacheOptFlags.abCacheOptValue.getValue()).intValue() & 4) == 4);
    }
}
