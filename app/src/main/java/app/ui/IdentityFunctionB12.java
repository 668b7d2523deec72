package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included; no copy is made.
 */
public final class IdentityFunctionB12 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object p1) {
        return p1;
    }

    public IdentityFunctionB12() {
        super(1);
    }
}
