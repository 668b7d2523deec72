/*
 * Converts the FastBackSecondsGate value into milliseconds and returns it as a boxed Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FastBackDelaySupplier extends LambdaBase implements Function0 {
    public FastBackDelaySupplier() {
        super(0);
    }

    /**
     * The int is cast to long before the multiply, so large second counts do not overflow. For
     * example, 3 seconds gives 3000L.
     */
    @Override
    public final Object invoke() {
        // seconds to milliseconds
        return Long.valueOf((long) ((Number) FastBackSecondsGate.valueLazy.getValue()).intValue() * 1000);
    }
}
