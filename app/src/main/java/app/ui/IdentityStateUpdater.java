/*
 * One-argument function that returns its argument itself, the same object and not a copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityStateUpdater extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityStateUpdater() {
        super(1);
    }
}
