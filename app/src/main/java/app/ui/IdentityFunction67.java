/*
 * A one-argument function that returns its argument unchanged, null included; super(1) records the
 * arity.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Lambda implementation of single-method interface kotlin.jvm.functions.Function1.
public final class IdentityFunction67 extends Lambda implements Function1 {
    public IdentityFunction67() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
