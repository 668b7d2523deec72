/*
 * A one-argument function that returns its argument unchanged, including null, with no conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionA9 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunctionA9() {
        super(1);
    }
}
