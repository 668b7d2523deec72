package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction16 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        // Returns its argument unchanged, including null.
        return obj;
    }

    public IdentityFunction16() {
        super(1);
    }
}
