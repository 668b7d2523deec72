package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that returns its argument unchanged, null included.
 */
public final class IdentityLambda3 extends LambdaBase implements Function1 {
    public IdentityLambda3() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
