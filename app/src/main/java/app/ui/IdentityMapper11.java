/*
 * A Kotlin one-argument function object whose invoke returns its argument unchanged, null
 * included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper11
extends Lambda
implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapper11() {
        super(1);
    }
}
