package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, including null.
 */
public final class IdentityFunction15 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction15() {
        super(1);
    }
}
