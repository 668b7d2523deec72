/*
 * Kotlin one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityLambda20 extends Lambda implements Function1 {
    public IdentityLambda20() {
        // Arity 1 is reported to the Kotlin Lambda base, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
