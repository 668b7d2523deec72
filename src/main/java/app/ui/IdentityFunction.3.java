package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that returns its argument unchanged.
 */
public final class IdentityFunction extends LambdaBase implements Function1 {
    public IdentityFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
