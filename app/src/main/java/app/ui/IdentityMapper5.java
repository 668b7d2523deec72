/*
 * A one-argument Kotlin lambda that returns its argument unchanged, null included, as an identity
 * function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper5 extends Lambda implements Function1 {
    public IdentityMapper5() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
