package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, including null. Arity 1 is passed to LambdaBase.
 */
public final class IdentityFunction41 extends LambdaBase implements Function1 {
    public IdentityFunction41() {
        super(1);
    }
    
    public Object invoke(Object value) {
        return value;
    }
}
