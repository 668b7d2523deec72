/*
 * Zero-argument Kotlin lambda whose invoke hands back a boxed Boolean false, with arity 0 passed
 * to the Lambda base.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns false always.
 */
public final class AlwaysFalseSupplier extends Lambda implements Function0 {
    public static final int INSTANCE = 0;

    static {
        new AlwaysFalseSupplier();
    }

    @Override
    public final Object invoke() {
        return false;
    }

    public AlwaysFalseSupplier() {
        super(0);
    }
}
