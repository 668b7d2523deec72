/*
 * True only when the mode is exactly 2; mode 6 gives false because the test is equality, not a bit
 * check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsModeTwoSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Number) ModeHolder2.mode.getValue()).intValue() == 2;
    }

    public IsModeTwoSupplier() {
        super(0);
    }
}
