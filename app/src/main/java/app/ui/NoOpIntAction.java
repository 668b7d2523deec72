/*
 * A one-argument Kotlin function that unboxes its argument as a Number, discards the int value,
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntAction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((Number)p0).intValue();
        return Unit.INSTANCE;
    }

    public NoOpIntAction() {
        super(1);
    }
}
