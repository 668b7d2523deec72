/*
 * Identity Function1: invoke hands back the very object it receives, with no copy, cast or null
 * check.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB7 extends Lambda implements Function1 {

    public IdentityFunctionB7() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
