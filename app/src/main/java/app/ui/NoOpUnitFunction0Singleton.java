/*
 * Kotlin zero-argument function whose invoke returns Unit.INSTANCE. The static initializer builds
 * one instance at class load without keeping a reference to it, and ARITY records 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitFunction0Singleton extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new NoOpUnitFunction0Singleton();
    }

    public NoOpUnitFunction0Singleton() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
