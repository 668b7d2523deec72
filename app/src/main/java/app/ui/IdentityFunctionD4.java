/*
 * Identity mapping for Function1 callers: the result is always the same reference that was passed
 * in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionD4 extends Lambda implements Function1 {

    public IdentityFunctionD4() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
