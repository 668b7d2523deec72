/*
 * True when bit 4 of LogFlagsHolder.getFlags() is set; for example, flags 12 gives 12 & 4 = 4,
 * which is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogFlagFourSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (LogFlagsHolder.getFlags() & 4) != 0;
    }

    public LogFlagFourSupplier() {
        super(0);
    }
}
