package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its single argument unchanged, including null, on every call.
 */
public final class IdentityFunction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction() {
        super(1);
    }
}
