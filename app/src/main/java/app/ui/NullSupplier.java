/*
 * A Kotlin zero-argument function object whose invoke returns null every time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    public NullSupplier() {
        // The 0 passed to the superclass is the function's argument count.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
