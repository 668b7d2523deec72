/*
 * A one-argument Kotlin function that returns its argument unchanged, so invoke(x) yields x.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction22 extends Lambda implements Function1 {
    public IdentityFunction22() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
