/*
 * A zero-argument Kotlin function object whose invoke does nothing but return Unit, usable
 * wherever a no-op callback is required.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction2 extends Lambda implements Function0 {
    public static final int FLAGS = 0;

    static {
        new NoOpUnitAction2();
    }

    public NoOpUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
