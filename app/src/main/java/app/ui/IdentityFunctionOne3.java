/*
 * A one-argument function that returns its argument unchanged, including null, with no other
 * effect.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionOne3 extends Lambda implements Function1 {

    public IdentityFunctionOne3() {
        super(1);
    }

    @Override
    public Object invoke(Object superArg) {
        return superArg;
    }
}
