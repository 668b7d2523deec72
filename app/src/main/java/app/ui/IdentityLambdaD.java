package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns the argument it is given unchanged; null passes straight through.
 */
public final class IdentityLambdaD extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object t) {
        return t;
    }

    public IdentityLambdaD() {
        super(1);
    }
}
