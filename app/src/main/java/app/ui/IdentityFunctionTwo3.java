package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function returning its input as is, null included.
 */
public final class IdentityFunctionTwo3 extends LambdaBase implements Function1 {

    public IdentityFunctionTwo3() {
        super(1);
    }

    @Override
    public Object invoke(Object superArg) {
        return superArg;
    }
}
