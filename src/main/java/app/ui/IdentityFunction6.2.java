package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction6 extends LambdaBase implements Function1 {
    public IdentityFunction6() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns its argument unchanged.
        return obj;
    }
}
