/*
 * One-argument function that returns its argument unchanged, null included, so it can serve as a
 * no-op mapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaC2 extends Lambda implements Function1 {
    public IdentityLambdaC2() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
