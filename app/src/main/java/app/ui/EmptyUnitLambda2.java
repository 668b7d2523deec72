/*
 * Zero-argument Kotlin function object: invoke does no work and returns Unit.INSTANCE, and the
 * Lambda superclass is given arity 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lambda that returns Unit
public final class EmptyUnitLambda2 extends Lambda implements Function0 {

    public static final int ARITY = 0;

    static {
        new EmptyUnitLambda2();
    }

    public EmptyUnitLambda2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
