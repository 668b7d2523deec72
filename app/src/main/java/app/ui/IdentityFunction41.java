package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged, including null. Arity 1 is passed to Lambda.
 */
public final class IdentityFunction41 extends Lambda implements Function1 {
    public IdentityFunction41() {
        super(1);
    }
    
    public Object invoke(Object value) {
        return value;
    }
}
