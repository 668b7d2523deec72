/*
 * Adapts a Function0 returning Unit to a plain Function0 of arity 0; each invoke calls the wrapped
 * function once, and its exceptions propagate unchanged.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the wrapped function and returns Unit.
 */
public final class DelayedUnitInvoker extends Lambda implements Function0 {
    public final Function0<Unit> function;

    public DelayedUnitInvoker(Function0<Unit> function) {
        super(0);
        this.function = function;
    }

    @Override
    public final Object invoke() {
        function.invoke();
        return Unit.INSTANCE;
    }
}
