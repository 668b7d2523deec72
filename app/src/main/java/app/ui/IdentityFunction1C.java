package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction1C extends LambdaBase implements Function1 {
    public IdentityFunction1C() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
