/*
 * A one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaG extends Lambda implements Function1 {
    @Override
    public Object invoke(Object t) {
        return t;
    }

    public IdentityLambdaG() {
        super(1);
    }
}
