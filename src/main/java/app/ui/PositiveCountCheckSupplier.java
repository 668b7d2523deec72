/*
 * Lazy supplier that reports whether the shared count is greater than zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PositiveCountCheckSupplier extends LambdaBase implements Function0<Boolean> {
    public PositiveCountCheckSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // 0 and negative counts give false; 1 and up give true.
        return ((Number)PositiveCountHolder.countLazy.getValue()).intValue() > 0;
    }
}
