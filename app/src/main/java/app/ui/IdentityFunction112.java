/*
 * A one-argument function that returns its argument unchanged, including null; super(1) declares
 * that arity.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction112 extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction112() {
        super(1);
    }
}
