/*
 * True when bit 2 of VPManager2.lazyIntValue is set; for example, a value of 6 gives 6 & 2 = 2,
 * which is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagTwoSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) VPManager2.lazyIntValue.getValue()).intValue() & 2) != 0;
    }

    public FlagTwoSupplier() {
        super(0);
    }
}
