/*
 * A one-argument Kotlin function that returns whatever it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionFour extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityFunctionFour() {
        super(1);
    }
}
