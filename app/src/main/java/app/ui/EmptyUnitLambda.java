/*
 * A zero-argument Kotlin function that does nothing and returns Unit.INSTANCE, usable wherever a
 * Function0<Unit> callback is needed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final int ARITY = 0;

    static {
        new EmptyUnitLambda();
    }

    public EmptyUnitLambda() {
        // Arity 0 is passed to Lambda, matching ARITY and the no-argument invoke.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
