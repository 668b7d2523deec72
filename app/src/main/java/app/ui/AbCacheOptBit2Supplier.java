/*
 * Reports whether bit 2 of the lazily cached ab_cache_opt integer is set; for example, a stored 6
 * (binary 110) gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbCacheOptBit2Supplier extends Lambda implements Function0 {
    public AbCacheOptBit2Supplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AbCacheOptFlags.INSTANCE.getClass();
        // A stored 5 gives 5 & 2 = 0, so the result is false, even though bits 1 and 4 are set.
        return Boolean.valueOf((((Number) AbCacheOptFlags.abCacheOptValue.getValue()).intValue() & 2) == 2);
    }
}
