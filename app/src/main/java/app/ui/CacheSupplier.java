/*
 * Wraps a call to ResourceUtils4.isRtl() as a no-argument Kotlin function, so the result is
 * computed anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return ResourceUtils4.isRtl();
    }

    public CacheSupplier() {
        super(0);
    }
}
