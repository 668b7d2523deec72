/*
 * Kotlin one-argument function that ignores its argument and returns Unit, acting as a do-nothing
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitCallbackB extends Lambda implements Function1 {
    public NoOpUnitCallbackB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
