/*
 * Five-argument Kotlin lambda that only checks its arguments and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpFiveArgFunction extends Lambda implements FiveArgCallback {

    public static final int VALUE = 0;

    static {
        new NoOpFiveArgFunction();
    }

    public NoOpFiveArgFunction() {
        super(5);
    }

    /**
     * Each argument is cast to Number, unboxed and dropped, so a non-number throws
     * ClassCastException and a null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ((Number) obj).intValue();
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        ((Number) obj4).intValue();
        ((Number) obj5).intValue();
        return Unit.INSTANCE;
    }
}
