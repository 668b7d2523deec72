/*
 * A one-argument Kotlin function that returns the very object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda26 extends Lambda implements Function1 {
    public IdentityLambda26() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
