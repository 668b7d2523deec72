/*
 * Returns its one argument unchanged, as a one-argument function, for callers that need a mapping
 * that does nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction1C extends Lambda implements Function1 {
    public IdentityFunction1C() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
