/*
 * One-argument function that hands back the very object it receives, unchanged and not copied.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityStateUpdaterAlt extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityStateUpdaterAlt() {
        super(1);
    }
}
