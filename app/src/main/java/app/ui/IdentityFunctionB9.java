/*
 * One-argument function that returns its argument unchanged, null included, whatever its type.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB9 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunctionB9() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
