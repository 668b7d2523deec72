package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction22 extends LambdaBase implements Function1 {
    public IdentityFunction22() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns its argument unchanged, including null.
        return obj;
    }
}
