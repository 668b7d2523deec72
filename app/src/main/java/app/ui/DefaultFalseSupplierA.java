/*
 * Zero-arity Kotlin function that returns boxed Boolean.FALSE on every invoke call; super(0) sets
 * its arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFalseSupplierA extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public DefaultFalseSupplierA() {
        super(0);
    }
}
