/*
 * True when bit 1 of VPManager2.lazyIntValue is set; for example, a value of 6 gives 6 & 1 = 0,
 * which is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagOneSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) VPManager2.lazyIntValue.getValue()).intValue() & 1) != 0;
    }

    public FlagOneSupplier() {
        super(0);
    }
}
