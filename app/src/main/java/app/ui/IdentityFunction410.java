/*
 * Kotlin one-argument function that returns its argument unchanged, null included; super(1)
 * records arity one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction410 extends Lambda implements Function1 {
    public IdentityFunction410() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
