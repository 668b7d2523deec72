package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionK extends Lambda implements Function1<Object, Object> {
    public IdentityFunctionK() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return o;
    }
}
