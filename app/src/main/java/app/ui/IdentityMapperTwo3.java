/*
 * Kotlin one-argument function object whose invoke hands back its argument unchanged, null
 * included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperTwo3 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapperTwo3() {
        super(1);
    }
}
