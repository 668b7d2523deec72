/*
 * True for any mode other than 0, negative values included; mode 2 yields true, while mode 0
 * yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsModeNonZeroSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Number) ModeHolder2.mode.getValue()).intValue() != 0;
    }

    public IsModeNonZeroSupplier() {
        super(0);
    }
}
