/*
 * Supplies a pixel threshold derived from the lazy value in ProgressAnimationGate.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class FloatThresholdSupplier extends _0mlQ implements Function0 {

    public FloatThresholdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2 value = ProgressAnimationGate.lazyValue;

        // Only a positive value is converted as it is; zero or a negative value is replaced by -1
        // first, so 8 gives dpToPx(8) and 0 gives dpToPx(-1).
        return DpConverter2.dpToPx(((Number) value.getValue()).floatValue() > 0.0F ? ((Number) value.getValue()).floatValue() : -1.0F);
    }
}
