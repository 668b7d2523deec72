package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction211 extends LambdaBase implements Function1 {
    public IdentityFunction211() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
