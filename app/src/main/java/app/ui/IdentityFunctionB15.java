/*
 * A one-argument function that returns its argument unchanged, null included, for places that
 * require a mapping.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB15 extends Lambda<Object> implements Function1<Object, Object> {

    public IdentityFunctionB15() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }

}
