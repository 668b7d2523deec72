/*
 * Reports whether bit 1 of the lazily cached ab_cache_opt integer is set; for example, a stored 5
 * (binary 101) gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbCacheOptBit1Supplier extends Lambda implements Function0 {
    public AbCacheOptBit1Supplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AbCacheOptFlags.INSTANCE.getClass();
        // The mask and the comparison value must match, so only the lowest bit decides the result.
        return Boolean.valueOf((((Number) AbCacheOptFlags.abCacheOptValue.getValue()).intValue() & 1) == 1);
    }
}
