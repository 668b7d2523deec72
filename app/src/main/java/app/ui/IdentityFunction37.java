/*
 * A one-argument function that returns its argument unchanged, null included; super(1) sets the
 * Lambda arity to one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction37 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityFunction37() {
        super(1);
    }
}
