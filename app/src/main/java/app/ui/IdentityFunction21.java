/*
 * Kotlin one-argument function object that returns its argument unchanged; super(1) declares its
 * arity as one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction21 extends Lambda implements Function1 {
    public IdentityFunction21() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
