/*
 * Zero-arity Kotlin function that returns boxed Boolean.FALSE on every invoke call; super(0) sets
 * its arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier4 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public FalseSupplier4() {
        super(0);
    }
}
