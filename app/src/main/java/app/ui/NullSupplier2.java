/*
 * Zero-argument Kotlin function whose invoke returns null on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier2 extends Lambda implements Function0 {
    public NullSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
