/*
 * Kotlin one-argument lambda that returns its argument unchanged, null included; the super(1) call
 * declares arity one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction3 extends Lambda implements Function1 {

    public IdentityFunction3() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
