package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument as is, including null.
 */
public final class IdentityFunctionD4 extends LambdaBase implements Function1 {

    public IdentityFunctionD4() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
