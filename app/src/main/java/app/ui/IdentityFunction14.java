/*
 * A one-argument Kotlin function object that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction14 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction14() {
        super(1);
    }
}
