package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its single argument unchanged. The arity passed to super is 1.
 */
public final class IdentityFunction extends Lambda implements Function1<Object, Object> {
    public IdentityFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
