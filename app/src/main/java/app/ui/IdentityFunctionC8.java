/*
 * One-argument function that returns its argument unchanged, null included, whatever its type.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionC8 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunctionC8() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
