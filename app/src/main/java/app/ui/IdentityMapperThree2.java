package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperThree2 extends LambdaBase implements Function1 {
    public IdentityMapperThree2() {
        super(1);
    }

    /**
     * Returns the same object it receives, null included, with no conversion.
     */
    @Override
    public Object invoke(Object it) {
        return it;
    }
}
