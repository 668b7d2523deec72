/*
 * Returns its single argument unchanged, null included, as an arity-1 Kotlin function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction113 extends Lambda implements Function1 {
    public IdentityFunction113() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
