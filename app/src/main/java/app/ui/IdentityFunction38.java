/*
 * Kotlin one-argument function object that returns its argument unchanged, whatever it is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction38 extends Lambda implements Function1 {
    public IdentityFunction38() {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}
