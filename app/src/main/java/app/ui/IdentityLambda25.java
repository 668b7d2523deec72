/*
 * Single-argument function whose invoke hands back the given state object itself, unmodified.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda25 extends Lambda implements Function1 {
    public IdentityLambda25() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        return state;
    }
}
