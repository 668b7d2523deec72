package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that returns its argument unchanged, including null.
 */
public final class IdentityLambda22 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityLambda22() {
        super(1);
    }
}
