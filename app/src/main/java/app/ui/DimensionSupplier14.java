/*
 * Supplier: each invoke passes 14 to DpConverter2.toDp and returns the result rounded to the
 * nearest int.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class DimensionSupplier14 extends Lambda implements Function0 {
    public DimensionSupplier14() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MathKt.roundToInt(DpConverter2.toDp(14));
    }
}
