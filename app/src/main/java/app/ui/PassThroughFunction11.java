/*
 * Kotlin one-argument lambda that returns its argument unchanged, null included, just as
 * IdentityFunction72 does.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction11 extends Lambda implements Function1 {
    public PassThroughFunction11() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
