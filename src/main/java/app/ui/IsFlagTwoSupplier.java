/*
 * True when bit 2 of FlagsHolder3.flags is set; for example, flags 1 gives 1 & 2 = 0, which is
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsFlagTwoSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) FlagsHolder3.flags.getValue()).intValue() & 2) == 2;
    }

    public IsFlagTwoSupplier() {
        super(0);
    }
}
