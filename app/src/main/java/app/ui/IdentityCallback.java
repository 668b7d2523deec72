/*
 * Kotlin one-argument function that returns its argument unchanged, null included; arity 1 goes to
 * Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityCallback() {
        super(1);
    }
}
