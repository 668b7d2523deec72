package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Generic identity function used where a Function1 is required.
 */
public final class IdentityFunction72 extends LambdaBase implements Function1 {
    public IdentityFunction72() {
        super(1);
    }

    // Returns its argument unchanged.
    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
