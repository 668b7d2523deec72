/*
 * A one-argument Kotlin function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionAlt4    extends Lambda implements Function1 {

    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunctionAlt4() {
        super(1);
    }
}
