package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper5 extends LambdaBase implements Function1 {
    public IdentityMapper5() {
        super(1);
    }

    /**
     * Returns its argument unchanged, and null passes through as null.
     */
    @Override
    public Object invoke(Object value) {
        return value;
    }
}
