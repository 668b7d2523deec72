/*
 * Provides a zero-argument function whose invoke does nothing and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitFunctionA extends Lambda implements Function0 {
    public static final int DEFAULT_ARITY = 0;

    static {
        new NoOpUnitFunctionA();
    }

    public NoOpUnitFunctionA() {
        // Arity 0 tells the Kotlin lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
