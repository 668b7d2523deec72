/*
 * One-argument function that returns its argument unchanged, null included, without casting it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda7 extends Lambda implements Function1 {
    public IdentityLambda7() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
