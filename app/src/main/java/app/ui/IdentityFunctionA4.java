package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, including null.
 */
public final class IdentityFunctionA4 extends LambdaBase implements Function1 {

    public IdentityFunctionA4() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
