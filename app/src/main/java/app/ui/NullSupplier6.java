/*
 * Zero-argument Kotlin function object whose invoke ignores all state and always returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier6 extends Lambda<Object> implements Function0<Object> {

    public NullSupplier6() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Supplier that returns null
        return null;
    }
}
