/*
 * A one-argument Kotlin function object that ignores its argument and always returns Unit, for
 * places that need a callback but no action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction extends Lambda implements Function1 {
    public NoOpFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        return Unit.INSTANCE;
    }
}
