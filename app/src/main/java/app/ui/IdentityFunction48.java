/*
 * A one-argument function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction48 extends Lambda implements Function1 {
    public IdentityFunction48() {
        super(1);
    }

    public final Object invoke(Object obj) {
        return obj;
    }
}
