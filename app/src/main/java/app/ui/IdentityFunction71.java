/*
 * A one-argument Kotlin function that returns its argument unchanged; the constructor passes arity
 * 1 to Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction71 extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        return o;
    }

    public IdentityFunction71() {
        super(1);
    }
}
