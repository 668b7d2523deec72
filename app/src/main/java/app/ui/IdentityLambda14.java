/*
 * A one-argument function whose invoke returns its argument itself, so null in gives null out.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda14 extends Lambda implements Function1 {
    public IdentityLambda14() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
