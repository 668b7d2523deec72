package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its single argument unchanged, null included.
 */
public final class IdentityFunction extends LambdaBase<Object> implements Function1<Object, Object> {
    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
