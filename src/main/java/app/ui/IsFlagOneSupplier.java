/*
 * True when bit 1 of FlagsHolder3.flags is set; for example, flags 3 gives 3 & 1 = 1, which is
 * true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsFlagOneSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) FlagsHolder3.flags.getValue()).intValue() & 1) == 1;
    }

    public IsFlagOneSupplier() {
        super(0);
    }
}
