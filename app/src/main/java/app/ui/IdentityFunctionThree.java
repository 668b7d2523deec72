package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included. Arity 1 is passed to LambdaBase.
 */
public final class IdentityFunctionThree extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityFunctionThree() {
        super(1);
    }
}
