package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity function with the same behavior as IdentityFunction15.
 */
public final class PassThroughFunction3 extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public PassThroughFunction3() {
        super(1);
    }
}
