/*
 * Kotlin one-argument function that unboxes its argument as a Number, discards it and returns
 * Unit; non-Number arguments raise ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntFunction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public IgnoreIntFunction() {
        super(1);
    }
}
