/*
 * A one-argument function that returns whatever object it receives unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction49 extends Lambda implements Function1 {
    public IdentityFunction49() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
