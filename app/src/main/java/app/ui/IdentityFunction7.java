package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction7 extends LambdaBase implements Function1 {
    public IdentityFunction7() {
        super(1);
    }

    /**
     * Returns its argument unchanged, null included.
     */
    @Override
    public Object invoke(Object value) {
        return value;
    }
}
