/*
 * Kotlin one-argument function that returns its argument unchanged, null included; super(1)
 * declares its arity.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperSix extends Lambda implements Function1 {
    public IdentityMapperSix() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
