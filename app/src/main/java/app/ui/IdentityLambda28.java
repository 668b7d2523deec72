/*
 * Single-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda28 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object arg1) {
        return arg1;
    }

    public IdentityLambda28() {
        super(1);
    }
}
