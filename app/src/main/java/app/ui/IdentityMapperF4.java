package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperF4 extends LambdaBase implements Function1 {
    public IdentityMapperF4() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
