/*
 * One-argument function that returns its input unchanged, null included, so it works as a no-op
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda1 extends Lambda implements Function1 {
    public IdentityLambda1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
