/*
 * A zero-argument Kotlin function object whose invoke returns the fixed text "schema null" on
 * every call, so it fits any place that takes a Function0 message supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SchemaNullMessageSupplier extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new SchemaNullMessageSupplier();
    }

    public SchemaNullMessageSupplier() {
        // Passes the same arity as ARITY, zero, to Lambda.
        super(0);
    }

    @Override
    public final Object invoke() {
        return "schema null";
    }
}
