package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperE5 extends LambdaBase implements Function1 {
    public IdentityMapperE5() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
