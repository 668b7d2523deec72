/*
 * Zero-argument Kotlin function reference to System.currentTimeMillis, shared through INSTANCE;
 * each invoke reads the wall clock afresh and returns it boxed as a Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClockTimeSupplier extends FunctionReferenceImpl implements Function0 {
    public static final ClockTimeSupplier INSTANCE = new ClockTimeSupplier();

    public ClockTimeSupplier() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
