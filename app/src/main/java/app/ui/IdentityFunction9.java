package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction9 extends LambdaBase implements Function1 {
    public IdentityFunction9() {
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
