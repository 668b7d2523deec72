/*
 * Kotlin one-argument function that returns whatever it receives unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction69 extends Lambda implements Function1 {
    public IdentityFunction69() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
