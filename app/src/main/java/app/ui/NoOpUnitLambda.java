package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-op lambda implementation for Unit-returning Function0.
 * Used as placeholder callback when no action is needed.
 */
public final class NoOpUnitLambda extends Lambda implements Function0 {
    public NoOpUnitLambda() {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns Unit and has no side effects.
        return Unit.INSTANCE;
    }
}
