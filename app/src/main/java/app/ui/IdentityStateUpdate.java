/*
 * State reducer that returns its input unchanged, so applying it as an update leaves the state as
 * it was.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityStateUpdate extends Lambda implements Function1 {
    public IdentityStateUpdate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
