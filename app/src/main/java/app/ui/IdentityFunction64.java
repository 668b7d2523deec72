/*
 * A one-argument Kotlin function object whose invoke hands back its argument unchanged, null
 * included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction64 extends Lambda implements Function1 {

    public IdentityFunction64() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
