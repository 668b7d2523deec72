package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity function: returns its argument.
 */
public final class IdentityLambdaCopy2 extends LambdaBase implements Function1 {
    public IdentityLambdaCopy2() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
