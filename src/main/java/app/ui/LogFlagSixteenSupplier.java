/*
 * True when bit 16 of LogFlagsHolder.getFlags() is set; for example, flags 20 gives 20 & 16 = 16,
 * which is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogFlagSixteenSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (LogFlagsHolder.getFlags() & 0x10) != 0;
    }

    public LogFlagSixteenSupplier() {
        super(0);
    }
}
