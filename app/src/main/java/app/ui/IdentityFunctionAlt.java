/*
 * A one-argument function that returns its argument unchanged, null included, as an identity
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionAlt extends Lambda implements Function1 {
    public IdentityFunctionAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
