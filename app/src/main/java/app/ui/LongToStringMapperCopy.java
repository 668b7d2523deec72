/*
 * One-argument function object mapping any Number to the decimal string of its long value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongToStringMapperCopy extends Lambda implements Function1 {
    public LongToStringMapperCopy() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A value such as 7.8f becomes "7" since longValue drops the fraction.
        return String.valueOf(((Number) obj).longValue());
    }
}
