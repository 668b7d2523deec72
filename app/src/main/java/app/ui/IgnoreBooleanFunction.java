/*
 * Kotlin one-argument lambda that unboxes its argument as a Boolean, discards it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanFunction extends Lambda implements Function1 {
    public static final int INSTANCE = 0;

    static {
        new IgnoreBooleanFunction();
    }

    public IgnoreBooleanFunction() {
        super(1);
    }

    /**
     * Throws ClassCastException for a non-Boolean argument and NullPointerException for null.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
