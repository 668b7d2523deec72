/*
 * Kotlin zero-argument function with arity 0 whose invoke does nothing and returns Unit.INSTANCE
 * on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitFunction0Alt extends Lambda implements Function0 {
    public NoOpUnitFunction0Alt() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
