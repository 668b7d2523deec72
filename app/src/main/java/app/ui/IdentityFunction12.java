/*
 * A one-argument function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction12 extends Lambda implements Function1 {

    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction12() {
        super(1);
    }
}
