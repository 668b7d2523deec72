package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function that returns its argument unchanged, null included.
 */
public final class IdentityFunction71 extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        return o;
    }

    public IdentityFunction71() {
        super(1);
    }
}
