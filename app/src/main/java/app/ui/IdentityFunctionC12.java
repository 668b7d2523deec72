/*
 * Kotlin one-argument function that returns its argument unchanged; super(1) records an arity of
 * one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionC12 extends Lambda implements Function1 {

    public IdentityFunctionC12() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
