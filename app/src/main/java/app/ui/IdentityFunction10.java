/*
 * One-argument Kotlin function that returns its argument unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction10 extends Lambda implements Function1 {
    public IdentityFunction10() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
