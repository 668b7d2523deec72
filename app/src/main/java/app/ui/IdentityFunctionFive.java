/*
 * A one-argument function object that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionFive extends Lambda implements Function1 {
    public IdentityFunctionFive() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
