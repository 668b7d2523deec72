/*
 * True only when ModeHolder2.mode is exactly 1; mode 3 gives false even though its low bit is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsModeOneSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Number) ModeHolder2.mode.getValue()).intValue() == 1;
    }

    public IsModeOneSupplier() {
        super(0);
    }
}
