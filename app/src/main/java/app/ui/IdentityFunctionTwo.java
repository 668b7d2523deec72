package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged, null included. Arity 1 is passed to Lambda.
 */
public final class IdentityFunctionTwo extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityFunctionTwo() {
        super(1);
    }
}
