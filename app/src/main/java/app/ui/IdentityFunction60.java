/*
 * One-argument function returning its argument unchanged, null included; arity 1 matches
 * Function1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction60 extends Lambda implements Function1 {
    public IdentityFunction60() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
