package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

/**
 * Recomputes the size for 14 through both helpers on every invoke.
 */
public final class DimensionSupplier14 extends LambdaBase implements Function0 {
    public DimensionSupplier14() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MathKt.roundToInt(DpConverter2.toDp(14));
    }
}
