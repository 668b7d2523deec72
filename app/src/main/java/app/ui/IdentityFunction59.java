/*
 * One-argument function that hands back its argument unchanged and passes null through as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction59 extends Lambda implements Function1 {
    public IdentityFunction59() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
