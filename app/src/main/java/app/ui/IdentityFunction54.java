/*
 * Kotlin one-argument function that returns its argument unchanged, null included; super(1)
 * records arity one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction54 extends Lambda implements Function1 {
    public IdentityFunction54() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
