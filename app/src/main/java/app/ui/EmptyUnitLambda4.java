/*
 * A Kotlin zero-argument function whose invoke does nothing and simply returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

/**
 * Empty no-op lambda — Function0.
 */
public final class EmptyUnitLambda4 extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public EmptyUnitLambda4() {
        // Passing 0 to Lambda records an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
