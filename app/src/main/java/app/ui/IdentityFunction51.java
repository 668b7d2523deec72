package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity function that returns its argument unchanged, including null.
 */
public final class IdentityFunction51 extends LambdaBase implements Function1 {
    public IdentityFunction51() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
