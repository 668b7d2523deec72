/*
 * Singleton Kotlin function reference with no receiver that wraps System.currentTimeMillis; invoke
 * returns the current epoch milliseconds boxed in a Long and keeps nothing between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClockTimeSupplierSecond extends FunctionReferenceImpl implements Function0 {
    public static final ClockTimeSupplierSecond INSTANCE = new ClockTimeSupplierSecond();

    public ClockTimeSupplierSecond() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
