package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubSpaceIdentityMapper extends LambdaBase implements Function1 {
    public SubSpaceIdentityMapper() {
        super(1);
    }

    /**
     * Returns its argument unchanged: no mapping and no copy.
     */
    @Override
    public Object invoke(Object it) {
        return it;
    }
}
