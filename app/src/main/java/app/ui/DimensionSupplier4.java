package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Recomputes the size for 4 through both helpers on every invoke.
 */
public final class DimensionSupplier4 extends LambdaBase implements Function0 {
    public DimensionSupplier4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DimensionUtils2.toPx(DpConverter2.toDp(4));
    }
}
