package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionFour extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityFunctionFour() {
        super(1);
    }
}
