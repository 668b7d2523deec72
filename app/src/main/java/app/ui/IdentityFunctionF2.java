/*
 * Returns its single argument unchanged; the arity 1 is passed to the Lambda superclass.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Identity function.
 */
public final class IdentityFunctionF2 extends Lambda implements Function1 {
    public IdentityFunctionF2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return o;
    }
}
