/*
 * Kotlin one-argument function that returns its argument unchanged; super(1) records that arity
 * for the Kotlin runtime.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper4 extends Lambda implements Function1 {
    public IdentityMapper4() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
