/*
 * Defines a one-argument Kotlin function object whose invoke returns its input as is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB19 extends Lambda implements Function1 {
    public IdentityFunctionB19() {
        // Arity 1 matches the single-argument invoke.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
