/*
 * Two-argument function that ignores both arguments and returns Unit. It is shared through the
 * single INSTANCE created in the static initializer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitLambda3 extends Lambda implements Function2 {
    public static final NoOpUnitLambda3 INSTANCE;

    static {
        INSTANCE = new NoOpUnitLambda3();
    }

    public NoOpUnitLambda3() {
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return Unit.INSTANCE;
    }
}
