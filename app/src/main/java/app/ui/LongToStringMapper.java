/*
 * One-argument Kotlin function object that turns a number into the decimal text of its long value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongToStringMapper extends Lambda implements Function1 {
    public LongToStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number works; a Double 2.9 gives "2" because longValue truncates, and a non-Number
        // throws ClassCastException.
        return String.valueOf(((Number) obj).longValue());
    }
}
