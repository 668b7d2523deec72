/*
 * One-argument Kotlin function that returns its argument unchanged, including null; super(1)
 * records an arity of one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunctionE3 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunctionE3() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return o;
    }
}
