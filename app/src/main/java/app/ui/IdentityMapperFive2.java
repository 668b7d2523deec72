package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperFive2 extends LambdaBase implements Function1 {
    public IdentityMapperFive2() {
        super(1);
    }

    /**
     * Gives back its argument untouched, null included, with no copy made.
     */
    @Override
    public Object invoke(Object it) {
        return it;
    }
}
