/*
 * Kotlin zero-argument function object whose invoke always returns Boolean.FALSE, usable wherever
 * a Function0 flag supplier is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplierB extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new FalseSupplierB();
    }

    public FalseSupplierB() {
        // Arity 0 passed to Lambda matches ARITY and the no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
