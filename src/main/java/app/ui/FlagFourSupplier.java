/*
 * True when bit 4 of VPManager2.lazyIntValue is set; for example, a value of 6 gives 6 & 4 = 4,
 * which is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagFourSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) VPManager2.lazyIntValue.getValue()).intValue() & 4) != 0;
    }

    public FlagFourSupplier() {
        super(0);
    }
}
