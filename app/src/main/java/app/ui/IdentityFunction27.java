package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged. The 1 passed to LambdaBase matches invoke's single parameter.
 */
public final class IdentityFunction27 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object p) {
        return p;
    }

    public IdentityFunction27() {
        super(1);
    }
}
