/*
 * Function of one argument that returns its argument unchanged, null included. The super(1) call
 * records an arity of one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionTwo4 extends Lambda implements Function1 {
    public IdentityFunctionTwo4() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
