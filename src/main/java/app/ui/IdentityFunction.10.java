package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction extends LambdaBase implements Function1<Object, Object> {
    public IdentityFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
