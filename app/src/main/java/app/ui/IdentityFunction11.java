/*
 * One-argument Kotlin function that returns its argument unchanged; a null argument comes back as
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction11 extends Lambda implements Function1 {
    public IdentityFunction11() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
