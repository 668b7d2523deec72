/*
 * Shared zero-argument function bound to System.currentTimeMillis: every invoke call takes a fresh
 * wall-clock reading in milliseconds and returns it as a boxed Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClockTimeSupplierAlt extends FunctionReferenceImpl implements Function0 {
    public static final ClockTimeSupplierAlt INSTANCE = new ClockTimeSupplierAlt();

    public ClockTimeSupplierAlt() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
