/*
 * Kotlin Function1 that maps every input to itself, returning the same reference it receives.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction33 extends Lambda implements Function1 {
    public IdentityFunction33() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
