/*
 * True only when FlagsHolder3.flags is exactly 0, so any set bit, flags 1 for example, makes it
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsSwitchEnabledSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Number) FlagsHolder3.flags.getValue()).intValue() == 0;
    }

    public IsSwitchEnabledSupplier() {
        super(0);
    }
}
