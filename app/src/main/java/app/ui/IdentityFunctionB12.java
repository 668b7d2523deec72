/*
 * One-argument function that returns its argument unchanged, null included, with no conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB12 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        return p1;
    }

    public IdentityFunctionB12() {
        super(1);
    }
}
