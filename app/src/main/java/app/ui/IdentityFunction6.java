/*
 * A one-argument Kotlin function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction6 extends Lambda implements Function1 {
    public IdentityFunction6() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
