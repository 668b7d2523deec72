/*
 * Returns its argument unchanged, whatever its type or null; the arity 1 goes to the Lambda
 * superclass.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Identity function.
 */
public final class IdentityFunctionP extends Lambda implements Function1 {
    public IdentityFunctionP() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return o;
    }
}
