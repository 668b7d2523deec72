/*
 * One-argument function that returns its input as is; a null input gives null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionC6 extends Lambda implements Function1 {

    public IdentityFunctionC6() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
