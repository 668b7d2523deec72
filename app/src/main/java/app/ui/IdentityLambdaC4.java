package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function returning its input unchanged, null included.
 */
public final class IdentityLambdaC4 extends LambdaBase implements Function1 {

    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityLambdaC4() {
        super(1);
    }
}
