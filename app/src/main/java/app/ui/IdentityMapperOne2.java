package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperOne2 extends LambdaBase implements Function1 {
    public IdentityMapperOne2() {
        super(1);
    }

    /**
     * Returns its argument unchanged, null included, with no copy or cast.
     */
    @Override
    public Object invoke(Object it) {
        return it;
    }
}
