/*
 * Kotlin one-argument function object that ignores its argument and returns Unit, so invoking it
 * does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitCallbackA2 extends Lambda implements Function1 {
    public NoOpUnitCallbackA2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
