package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperFour3 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapperFour3() {
        super(1);
    }
}
