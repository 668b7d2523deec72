/*
 * A one-argument Kotlin function that hands back its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction19 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction19() {
        // An arity of 1 matches the Function1 contract.
        super(1);
    }
}
