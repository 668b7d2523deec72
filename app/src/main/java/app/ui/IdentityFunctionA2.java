package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA2  extends LambdaBase implements Function1 {
    public IdentityFunctionA2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
