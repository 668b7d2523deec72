/*
 * One-argument Kotlin function returning its argument unchanged, for places that require a mapping
 * function but need no transformation.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityLambda11 extends Lambda implements Function1 {
    public IdentityLambda11() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
