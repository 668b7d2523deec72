package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Hands back its single argument as is, null included, unchanged.
 */
public final class IdentityLambdaF extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object t) {
        return t;
    }

    public IdentityLambdaF() {
        super(1);
    }
}
