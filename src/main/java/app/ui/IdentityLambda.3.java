package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that returns its argument unchanged, including null.
 */
public final class IdentityLambda extends LambdaBase implements Function1 {
    public IdentityLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
