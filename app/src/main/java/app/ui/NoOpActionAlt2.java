/*
 * Zero-arity callback that performs no work when invoked and simply yields Unit.INSTANCE to its
 * caller.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionAlt2 extends Lambda implements Function0 {

    public NoOpActionAlt2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
