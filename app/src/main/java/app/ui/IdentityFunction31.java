/*
 * One-argument function that returns its argument unchanged, null included, acting as an identity
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction31 extends Lambda implements Function1 {
    public IdentityFunction31() {
        super(1);
    }

    @Override 
    public Object invoke(Object param) {
        return param;
    }
}
