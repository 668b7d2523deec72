/*
 * Kotlin one-argument lambda that returns whatever object it receives unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction72 extends Lambda implements Function1 {
    public IdentityFunction72() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
