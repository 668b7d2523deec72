/*
 * A one-argument Kotlin function whose invoke hands back its argument as is, including null.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB5
extends Lambda<Object>
implements Function1<Object, Object> {
    public IdentityFunctionB5() {
        // The arity given to Lambda is 1, matching invoke.
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        return object;
    }
}
