/*
 * Returns its single argument unchanged, with arity 1 passed to the Lambda superclass.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunctionG extends Lambda implements Function1 {
    public IdentityFunctionG() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return o;
    }
}
