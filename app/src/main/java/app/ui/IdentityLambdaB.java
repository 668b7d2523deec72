/*
 * A one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaB extends Lambda implements Function1 {
    @Override
    public Object invoke(Object t) {
        return t;
    }

    public IdentityLambdaB() {
        super(1);
    }
}
