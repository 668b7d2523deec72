/*
 * Single-argument function that hands back the very object it receives, including null.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunctionPgc extends Lambda implements Function1 {
    public IdentityFunctionPgc() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
