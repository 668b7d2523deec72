/*
 * One-argument Kotlin lambda that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction63 extends Lambda implements Function1 {
    public IdentityFunction63() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        return t;
    }
}
