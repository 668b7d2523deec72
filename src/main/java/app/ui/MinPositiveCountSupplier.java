/*
 * Lazy supplier that gives the shared count when it is positive and 1 otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MinPositiveCountSupplier extends LambdaBase implements Function0<Integer> {
    public MinPositiveCountSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        DeferredValue2 lazy = PositiveCountHolder.countLazy;
        // 4 gives 4, while 0 or -3 gives 1, so the result is never below 1.
        if (((Number)lazy.getValue()).intValue() > 0) {
            return ((Number)lazy.getValue()).intValue();
        }
        return 1;
    }
}
