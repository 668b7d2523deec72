/*
 * One-argument Kotlin function that returns its argument unchanged, null included, for callers
 * that need a no-op transform.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction18 extends Lambda implements Function1 {
    public IdentityFunction18() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
