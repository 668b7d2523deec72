/*
 * One-argument function that returns its argument unchanged, null included, wherever a Function1
 * mapping is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionA4 extends Lambda implements Function1 {

    public IdentityFunctionA4() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
