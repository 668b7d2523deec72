/*
 * Provides a one-argument Kotlin function that returns its argument unchanged, null included, with
 * no cast.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction29 extends Lambda implements Function1 {
    public IdentityFunction29() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return value;
    }
}
