package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperSix extends LambdaBase implements Function1 {
    public IdentityMapperSix() {
        super(1);
    }

    /**
     * Returns its input unchanged, null included, with no conversion.
     */
    @Override
    public Object invoke(Object it) {
        return it;
    }
}
