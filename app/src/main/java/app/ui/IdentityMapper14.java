/*
 * A one-argument function that returns whatever it is given, unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper14 extends Lambda implements Function1 {
    public IdentityMapper14() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return o;
    }
}
